/*
 * Runs one action against a single stored target object, with run() picking the action from the
 * selector and casting the target to the type that case expects. The same target field can also
 * hold an OooOOOO_2 helper, built by the single-argument and Activity/Dialog constructors. OooO0O0
 * and OooO0Oo apply that helper's settings, and OooO0OO tears it down and nulls the target, after
 * which all three return without acting. Some cases chain: case 9 runs another instance, and case
 * 12 queues a case-11 instance on a single-thread runner.
 */
package com.bumptech.glide;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import callbacks.ApiCallback;

import com.google.common.reflect.o0OOO0o;

import app.connection.ConnectionHolder;
import connection.ConnectionOwner;

import ui.effects.LoadingAnimatorListener;

import app.exec.SingleThreadRunner;

import app.holder.MessagingLock;

import io.socket.engineio.client.Transport;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.logging.Logger;

import locks.TimedLock;

import marquee.MarqueeAnimatorListener;

import app.tasks.CancelListener;
import app.tasks.ListenerWrapper;
import app.tasks.TaskCompletionSource;

import transport.QueuedTransport;
import transport.SocketTransport;
import transport.TaskHolder;
import transport.TransportHandle;

import work.WorkItem;

public final class OooOOO_2 implements Runnable {
    // selects the action performed by run()
    public final int OooO00o;
    /**
     * Target of the action; its runtime type depends on the selector. OooO0OO sets it to null, and
     * the helper methods check for null before using it.
     */
    public Object OooO0O0;

    /**
     * The caller must pass an object of the type the chosen case casts to, or run() fails with
     * ClassCastException.
     */
    public OooOOO_2(Object o, int i) {
        OooO00o = i;
        OooO0O0 = o;
    }

    /**
     * Runs under the lock's own monitor, so the held check and the releases cannot interleave with
     * other code synchronizing on timeoutTask.lock. If the lock is not held, nothing happens.
     */
    private final void OooO0o0() {
        TimedLock timeoutTask = (TimedLock) this.OooO0O0;
        synchronized(timeoutTask.lock) {
            if(timeoutTask.isHeld()) {
                String.valueOf(timeoutTask.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **");
                timeoutTask.release();
                // One release may not be enough. When isHeld() still reports true, count is reset
                // to 1 and releaseInternal() is called as a second, forced step.
                if(!timeoutTask.isHeld()) {
                    return;
                }

                timeoutTask.count = 1;
                timeoutTask.releaseInternal();
                return;
            }

            return;
        }
    }

    /**
     * The getClass() call on OooOO0O throws NullPointerException if that field is null, so this
     * only checks the config, and only while OooOOOo is set.
     */
    public void OooO00o() {
        com.gyf.immersionbar.OooOOOO_2 helper = (com.gyf.immersionbar.OooOOOO_2) this.OooO0O0;
        if(helper != null) {
            if (helper.OooOOOo) {
                helper.OooOO0O.getClass();
            }
        }
    }

    public void OooO0O0() {
        com.gyf.immersionbar.OooOOOO_2 helper = (com.gyf.immersionbar.OooOOOO_2) this.OooO0O0;
        if(helper != null) {
            helper.OooOOo();
            // OooO0oO is chosen only on EMUI 3.x when OooOOOo is set, OooO0oo_2 is clear and the
            // config's OooOOOO flag is set. Every other combination, including any non-EMUI
            // device, takes OooO0Oo.
            if(!com.gyf.immersionbar.OSUtils.isEMUI3_x()) {
                helper.OooO0Oo();
            }
            else {
                if (helper.OooOOOo && !helper.OooO0oo_2 && helper.OooOO0O.OooOOOO) {
                    helper.OooO0oO();
                }
                else {
                    helper.OooO0Oo();
                }
            }

            this.OooO00o();
        }
    }

    /**
     * Tears the helper down in a fixed order: detach listeners, drop it from the shared static
     * list, restore the parent's settings, then clear the flag and the target.
     */
    public void OooO0OO() {
        com.gyf.immersionbar.OooOOOO_2 helper = (com.gyf.immersionbar.OooOOOO_2) this.OooO0O0;
        if(helper == null) {
            return;
        }

        if(helper.OooO00o != null) {
            com.gyf.immersionbar.OooOO0_2 listener = helper.OooOOOO;
            if(listener != null) {
                // The listener is removed only if its flag says it was registered, and the flag is
                // cleared so a second teardown does not remove it again.
                if(listener.OooOO0O) {
                    listener.OooO0OO.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                    listener.OooOO0O = false;
                }
                helper.OooOOOO = null;
            }

            int index = com.gyf.immersionbar.OooO_2.OooO0Oo;
            ArrayList list = com.gyf.immersionbar.OooO0o_2.OooO00o.OooO00o;
            if(list != null) {
                list.remove(helper);
            }

            int flags = com.gyf.immersionbar.OooOo_2.OooO0O0;
            com.gyf.immersionbar.OooOo_2 navListener = com.gyf.immersionbar.OooOo00_2.OooO00o;
            helper.OooOO0O.getClass();
            navListener.removeOnNavigationBarListener(null);
        }

        // Copies the parent's saved OooOOo0 value back into the parent's config, and re-applies it
        // unless bars are set to FLAG_SHOW_BAR.
        if(helper.OooOO0) {
            com.gyf.immersionbar.OooOOOO_2 parent = helper.OooO0oO;
            if(parent != null) {
                com.gyf.immersionbar.OooO0O0_2 barConfig = parent.OooOO0O;
                barConfig.OooOO0o = parent.OooOOo0;
                if(barConfig.OooO0o != com.gyf.immersionbar.BarHide.FLAG_SHOW_BAR) {
                    parent.OooOO0O();
                }
            }
        }

        helper.OooOOOo = false;
        // After this, OooO00o, OooO0O0 and OooO0Oo all see a null target and do nothing.
        this.OooO0O0 = null;
    }

    public void OooO0Oo() {
        com.gyf.immersionbar.OooOOOO_2 helper = (com.gyf.immersionbar.OooOOOO_2) this.OooO0O0;
        if(helper != null) {
            helper.OooOOo();
            if(!helper.OooO0oo_2) {
                if (helper.OooOOOo && helper.OooOO0O != null) {
                    // On EMUI 3.x with the config's OooOOOo flag set, OooO0oO runs instead.
                    // Otherwise OooOO0O re-applies settings, but only when bars are not
                    // FLAG_SHOW_BAR.
                    if (!com.gyf.immersionbar.OSUtils.isEMUI3_x() || !helper.OooOO0O.OooOOOo) {
                        if (helper.OooOO0O.OooO0o != com.gyf.immersionbar.BarHide.FLAG_SHOW_BAR) {
                            helper.OooOO0O();
                        }
                    }
                    else {
                        helper.OooO0oO();
                    }
                }
            }
        }
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.OooO00o) {
            case 0: {
                OooOo_2 wrapper = (OooOo_2) this.OooO0O0;
                // The wrapper passes itself to its own OooO0OO member.
                wrapper.OooO0OO.OooO0O0(wrapper);
                break;
            }
            case 1: {
                o0OOO0o holder = (o0OOO0o) this.OooO0O0;
                // getClass() throws NullPointerException on a null holder before the blocking loop
                // starts.
                holder.getClass();
                // This loop blocks on the reference queue and passes each dequeued reference to
                // OooO0o0. An interrupt is re-set on the thread and ends the loop.
                while(true) {
                    try {
                        holder.OooO0o0(((com.bumptech.glide.load.engine.OooO0O0_2)((ReferenceQueue)holder.OooO0OO).remove()));
                    }
                    catch(InterruptedException unused_ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 2: {
                com.gyf.immersionbar.OooOOOO_2 helper = (com.gyf.immersionbar.OooOOOO_2) this.OooO0O0;
                if(helper != null) {
                    Activity activity = helper.OooO00o;
                    if(activity != null) {
                        new com.gyf.immersionbar.OooO00o_2(activity);
                        throw null;
                    }
                }

                return;
            }
            case 3: {
                TextView view = (TextView) this.OooO0O0;
                // Sets the view's current text back onto itself, which makes the TextView
                // re-process and redraw it without changing its content.
                view.setText(view.getText());
                return;
            }
            case 4: {
                // The listener is called while holding the wrapper's lock, so it cannot run at the
                // same time as other code that synchronizes on that lock.
                synchronized(((ListenerWrapper) this.OooO0O0).lock) {
                    ((CancelListener) ((ListenerWrapper) this.OooO0O0).listener).onCanceled();
                    return;
                }
            }
            case 5: {
                this.OooO0o0();
                return;
            }
            case 6: {
                MarqueeAnimatorListener marquee = (MarqueeAnimatorListener) this.OooO0O0;
                // The animator is cancelled and its field nulled, so a later run finds none and
                // skips. postInvalidate() is used because it may be called off the UI thread.
                ValueAnimator animator = ((LoadingAnimatorListener) marquee.listener).loadingView.OooOoO;
                if(animator != null) {
                    animator.cancel();
                    com.lihang.SmartLoadingView view1 = ((LoadingAnimatorListener) marquee.listener).loadingView;
                    view1.OooOoO = null;
                    view1.postInvalidate();
                }
                return;
            }
            case 7: {
                TextView view2 = (TextView)((ApiCallback) this.OooO0O0).view;
                view2.setText(view2.getText());
                return;
            }
            case 8: {
                QueuedTransport queue = (QueuedTransport) this.OooO0O0;
                // writable is set before "drain" is emitted, so listeners reacting to the event
                // already see the queue as writable.
                queue.writable = true;
                queue.emit("drain");
                return;
            }
            case 9: {
                ((OooOOO_2)((TaskHolder) this.OooO0O0).task).run();
                return;
            }
            case 10: {
                SocketTransport transport = ((TransportHandle) this.OooO0O0).transport;
                Logger logger = SocketTransport.logger;
                // The state is set to CLOSED before "close" is emitted, so handlers see the closed
                // state.
                transport.readyState = Transport.ReadyState.CLOSED;
                transport.emit("close");
                return;
            }
            case 11: {
                // The target here is a case-12 instance, whose own target is the SocketTransport.
                SocketTransport transport2 = (SocketTransport)((OooOOO_2) this.OooO0O0).OooO0O0;
                transport2.writable = true;
                transport2.emit("drain");
                return;
            }
            case 12: {
                // For example, instance A (selector 12, target transport T) queues B = (A, 11).
                // When B runs, it reads A.OooO0O0, which is T, then marks T writable and emits
                // "drain" on the runner's thread.
                SingleThreadRunner.enqueue(new OooOOO_2(this, 11));
                return;
            }
            case 13: {
                IOException e = new IOException("TIMEOUT");
                ((TaskCompletionSource) this.OooO0O0).setException(e);
                return;
            }
            case 14: {
                ((ConnectionHolder) this.OooO0O0).resume();
                return;
            }
            case 15: {
                com.google.android.gms.common.api.OooO00o_2 client = ((ConnectionHolder) ((MessagingLock) this.OooO0O0).delegate).client;
                // The disconnect message begins with the client's runtime class name.
                client.OooO0O0(client.getClass().getName() + " disconnecting because it was signed out.");
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public OooOOO_2(ConnectionOwner owner, WorkItem item) {
        OooO00o = 16;
        // Only the item is stored, with selector 16; the owner argument is not kept.
        OooO0O0 = item;
    }

    public OooOOO_2(Object o) {
        OooO00o = 2;
        // In a new instance the target is still null, so each null check passes. If o matches none
        // of the checked types, the target stays null and the helper methods do nothing.
        if (o instanceof Activity) {
            if ((com.gyf.immersionbar.OooOOOO_2) OooO0O0 == null) {
                OooO0O0 = new com.gyf.immersionbar.OooOOOO_2((Activity) o);
            }
        } else if (o instanceof Fragment) {
            if ((com.gyf.immersionbar.OooOOOO_2) OooO0O0 == null) {
                // DialogFragment is tested inside the Fragment branch because it is a subclass, so
                // the more specific helper constructor wins. The framework android.app types are
                // handled the same way below.
                if (o instanceof DialogFragment) {
                    OooO0O0 = new com.gyf.immersionbar.OooOOOO_2((DialogFragment) o);
                } else {
                    OooO0O0 = new com.gyf.immersionbar.OooOOOO_2((Fragment) o);
                }
            }
        } else if (o instanceof android.app.Fragment && (com.gyf.immersionbar.OooOOOO_2) OooO0O0 == null) {
            if (o instanceof android.app.DialogFragment) {
                OooO0O0 = new com.gyf.immersionbar.OooOOOO_2((android.app.DialogFragment) o);
            } else {
                OooO0O0 = new com.gyf.immersionbar.OooOOOO_2((android.app.Fragment) o);
            }
        }
    }

    public OooOOO_2(Activity activity, Dialog dialog) {
        OooO00o = 2;
        // The target is always null at this point, so the helper is always built from the activity
        // and the dialog.
        if ((com.gyf.immersionbar.OooOOOO_2) OooO0O0 == null) {
            OooO0O0 = new com.gyf.immersionbar.OooOOOO_2(activity, dialog);
        }
    }
}
