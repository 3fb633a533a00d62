/*
 * Robolectric unit tests that pin CommonUtils' string, number, logging and Binder helpers, and
 * createNamedTask, to exact results. ShadowLog captures log calls, so logged messages and
 * throwables can be checked.
 */
package app.util;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbuz;
import com.google.android.gms.internal.ads.zzfm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void numberAndStringHelpers() {
        assertEquals(19f, CommonUtils.mapRange(5, 2, 3, 10), 0);
        // Worked examples: 1234 with offset 3 gives 7, and null with 0 gives 4. Both match a
        // four-character text plus the offset.
        assertEquals(7, CommonUtils.lengthWithOffset(1234, 3));
        assertEquals(4, CommonUtils.lengthWithOffset(null, 0));
        assertEquals("a1", CommonUtils.buildStringWithInt(0, "a", 1));
        assertEquals("a1/2", CommonUtils.buildStringMixed(1, "a", 1, "/", 2));
        assertEquals("t9000000000", CommonUtils.buildStringWithLong(1, "t", 9000000000L));
        assertEquals("portrait:up", CommonUtils.buildStringPair(1, "portrait:", "up"));
        assertEquals("abc", CommonUtils.buildStringTriple(1, "a", "b", "c"));
        // A null object is appended as the text null.
        assertEquals("xnull", CommonUtils.concatObject("x", null));
        assertEquals("x1y", CommonUtils.concatObjectSuffix("x", 1, "y"));
        assertEquals("xy", CommonUtils.concatStrings("x", "y"));
        assertEquals("abcd", CommonUtils.newStringBuilderQuad(1, "a", "b", "c", "d").toString());
        assertEquals("s", CommonUtils.newStringBuilder("s").toString());
        // The first entry logged under Tag must read text5, which is the text followed by the
        // number.
        CommonUtils.logVerbose("text", 5, "Tag");
        assertEquals("text5", ShadowLog.getLogsForTag("Tag").get(0).msg);
    }

    @Test
    public void binderHelpers() throws Exception {
        Binder owner = new Binder();
        IObjectWrapper wrapper = () -> owner;
        // Attaching the wrapper under the IObjectWrapper descriptor makes a local interface lookup
        // on owner return it. readWrapper must therefore give back the same instance, not a proxy.
        owner.attachInterface(wrapper, IObjectWrapper.Stub.DESCRIPTOR);
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(owner);
        // Rewinding to 0 lets the helper read the binder that was just written.
        parcel.setDataPosition(0);
        assertSame(wrapper, CommonUtils.readWrapper(parcel));

        int[] code = {0};
        IBinder[] received = {null};
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                // enforceInterface throws unless the sender wrote the token remote first, so the
                // transaction also checks that the descriptor was written.
                data.enforceInterface("remote");
                received[0] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        // Expected result: transaction code 7, and the binder sent is the wrapper's owner.
        CommonUtils.writeInterface(new zzfm(remote, "remote"), wrapper, 7);
        assertEquals(7, code[0]);
        assertSame(owner, received[0]);

        Throwable cause = new IllegalStateException("down");
        RemoteException error = CommonUtils.remoteError("lost", cause);
        // The RemoteException carries no cause. The cause appears only in the log entry whose
        // message is lost.
        assertNull(error.getCause());
        assertSame(cause, ShadowLog.getLogs().stream().filter(l -> "lost".equals(l.msg)).findFirst().get().throwable);
    }

    @Test
    public void createNamedTaskKeepsValueExecutorAndName() {
        // This executor runs tasks inline; the test only checks that it is kept by identity.
        Executor executor = Runnable::run;
        zzbuz task = CommonUtils.createNamedTask("v", executor, "load");
        assertEquals("v", task.value);
        assertSame(executor, task.executor);
        assertEquals("load", task.name);
    }
}
