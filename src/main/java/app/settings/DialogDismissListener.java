/*
 * Collects small helpers around one shared instance: a callback that dismisses a non-null
 * AlertDialog, a supplier that reads a value from the ka_2.w settings object, and static factories
 * for shared flows, channel flows and lazy values. The flow factories check their sizes before
 * building i0_2 or mb.i_2, and createDefaultSharedFlow passes fixed arguments through
 * createSharedFlow.
 */
package app.settings;

import android.app.AlertDialog;

import h6.rf;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lb.c0_2;
import lb.h0_2;
import lb.i0_2;

import nb.t_2;

import o6.ka_2;

import w6.v0_2;
import w6.w0_2;
import w6.x0_2;

public class DialogDismissListener implements z9.a_2, v0_2 {

    public static final t_2 DEFAULT_VALUE = new t_2("NO_VALUE");
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override
    public Object zza_5() {
        w0_2 flag = x0_2.b;
        ka_2 settings = ka_2.w;
        // Returns r() of the object from settings.zza(), read again on each call.
        return settings.zza().r();
    }

    @Override
    public void a(AlertDialog alertDialog) {
        // A null dialog is ignored instead of causing a NullPointerException.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Replay and extra buffer must not be negative. With both at zero, only SUSPEND
     * overflow is allowed.
     */
    public static final c0_2 createSharedFlow(int replay, int extraBufferCapacity, kb.d_2 overflow) {
        if (replay >= 0) {
            boolean allowed = true;
            if (!(extraBufferCapacity >= 0)) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity).toString());
            } else if (!(replay > 0 || extraBufferCapacity > 0 || overflow == kb.d_2.SUSPEND)) {
                allowed = false;
            }

            if (allowed) {
                // The sum can overflow int. For example, replay 1 with extraBufferCapacity
                // Integer.MAX_VALUE wraps to a negative number, which is then clamped to
                // Integer.MAX_VALUE.
                int bufferCapacity = replay + extraBufferCapacity;
                if (bufferCapacity < 0) {
                    bufferCapacity = Integer.MAX_VALUE;
                }
                return new i0_2(replay, bufferCapacity, overflow);
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ", overflow).toString());
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("replay cannot be negative, but was ", replay).toString());
        }
    }

    public static c0_2 createDefaultSharedFlow() {
        // Replay 1 passes the check, so DROP_OLDEST is allowed here, and the buffer capacity ends
        // up as 1.
        return createSharedFlow(1, 0, kb.d_2.DROP_OLDEST);
    }

    public static final lb.d_2 createChannelFlow(h0_2 flow, sa.f_2 context, int capacity, kb.d_2 overflow) {
        // When capacity is 0 or -3 and overflow is SUSPEND, the flow is returned unchanged and
        // context is ignored. Any other combination wraps the flow in a new mb.i_2.
        return (capacity == 0 || capacity == -3) && overflow == kb.d_2.SUSPEND ? flow : new mb.i_2<>(flow, context, capacity, overflow);
    }

    public static final Lazy createStrategy(Function0 initializer) {
        rf.b(3, "mode");
        // The mode is the fixed constant 3, so every call takes the same branch. Which
        // LazyThreadSafetyMode that is depends on s.a_2.b, and an ordinal outside 0 to 2 throws
        // NoWhenBranchMatchedException.
        int ordinal = s.a_2.b(3);
        if (ordinal == 0) {
            return LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        }
        if (ordinal == 1) {
            return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
        }
        if (ordinal == 2) {
            return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        }
        throw new NoWhenBranchMatchedException();
    }
}
