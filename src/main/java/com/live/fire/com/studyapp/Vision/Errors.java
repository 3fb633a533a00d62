/*
 * Cannot be instantiated because its only constructor always throws a RuntimeException.
 */
package com.live.fire.com.studyapp.Vision;

public class Errors {

    public Errors()
    {
        throw new RuntimeException("Cannot create new instance of this class.");
    }
}
