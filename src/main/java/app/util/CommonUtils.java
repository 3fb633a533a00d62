/*
 * Static helpers with no fields or shared state: arithmetic and string building, reading an
 * interface wrapper from a parcel, making a tagged zzbuz task, building a RemoteException after
 * reporting the error, sending an interface through a zzfm proxy, and verbose logging. Each method
 * stands alone, so they can be called in any order.
 */
package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdsHelper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfo;

import java.util.concurrent.Executor;

public class CommonUtils {

    /**
     * Returns max + div * (value - min); for example, value 5, min 2, div 3 and max 10 give 10 + 3
     * * 3 = 19.
     */
    public static float mapRange(float value, float min, float div, float max){
        return max + div * (value - min);
    }

    /**
     * String.valueOf turns null into "null", so a null arg counts as 4 characters; arg 123 with
     * offset 2 gives 3 + 2 = 5.
     */
    public static int lengthWithOffset(Object arg, int offset){
        return String.valueOf(arg).length() + offset;
    }

    /**
     * The error is reported first, then a new RemoteException is returned without a message or
     * cause, so the caller must throw it.
     */
    public static RemoteException remoteError(String message, Throwable cause){
        AdsHelper.reportError(message, cause);
        return new RemoteException();
    }

    /**
     * The binder must be read before recycle, and the caller must not touch the parcel afterwards
     * because it has been handed back.
     */
    public static IObjectWrapper readWrapper(Parcel parcel){
        IObjectWrapper iObjectWrapper=IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return iObjectWrapper;
    }

    /**
     * The task is tagged with the name before it is returned.
     */
    public static zzbuz createNamedTask(Object value, Executor executor, String name){
        zzbuz task=new zzbuz(value, executor);
        AdsHelper.tagTask(task, name);
        return task;
    }

    /**
     * length is only the builder's starting capacity and never truncates the result; for example,
     * (10, "id=", 42) gives "id=42".
     */
    public static String buildStringWithInt(int length, String literal, int value){
        return new StringBuilder(length).append(literal).append(value).toString();
    }

    public static String buildStringMixed(int length,
                                          String text1, int value, String text2, int total){
        return new StringBuilder(length).append(text1).append(value).append(text2).append(total).toString();
    }

    public static String buildStringWithLong(int length, String text, long value){
        return new StringBuilder(length).append(text).append(value).toString();
    }

    public static String buildStringPair(int length,
                                         String orientationText, String direction){
        return new StringBuilder(length).append(orientationText).append(direction).toString();
    }

    public static String buildStringTriple(int length,
                                           String value1, String value2, String value3){
        return new StringBuilder(length).append(value1).append(value2).append(value3).toString();
    }

    /**
     * The builder passed in is changed, and the whole of its contents is returned, including
     * anything added before this call.
     */
    public static String appendLayoutInfo(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.l());
        return builder.toString();
    }

    /**
     * A null postfix is appended as the text "null".
     */
    public static String concatObject(String text, Object postfix){
        return text + postfix;
    }

    public static String concatObjectSuffix(String text, Object obj, String suffix){
        return text + obj + suffix;
    }

    public static String concatStrings(String text, String postfix){
        return text + postfix;
    }

    public static StringBuilder newStringBuilderQuad(int length,
                                                     String part1, String part2, String part3, String part4){
        return new StringBuilder(length).append(part1).append(part2).append(part3).append(part4);
    }

    public static StringBuilder newStringBuilder(String initial){
        return new StringBuilder().append(initial);
    }

    /**
     * proxy.a supplies the parcel, zzfo.a is applied to it with the interface, and then the same
     * parcel goes to proxy.b with code.
     */
    public static void writeInterface(zzfm proxy, IInterface iInterface, int code) throws RemoteException{
        Parcel parcel = proxy.a();
        zzfo.a(parcel, iInterface);
        proxy.b(code, parcel);
    }

    /**
     * tag comes last here but first in Log.v, so callers must not swap it with text.
     */
    public static void logVerbose(String text, Object value, String tag){
        Log.v(tag, text + value);
    }

}
