/*
 * Assigns MainActivity's view fields from the inflated layout by resource id and clears them again
 * on unbind. The constructor fills the seven fields; unbind sets the same fields to null and drops
 * the target, so a second unbind call throws.
 */
package com.alrefen.weather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    public T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        target.mainContainerContent = Utils.findRequiredViewAsType(source, R.id.main_container_content, "field 'mainContainerContent'", FrameLayout.class);
        target.radio1s = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1s'", RadioButton.class);
        target.radio2s = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2s'", RadioButton.class);
        target.radio3s = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3s'", RadioButton.class);
        target.radio4s = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4s'", RadioButton.class);
        target.radioe = Utils.findRequiredViewAsType(source, R.id.radioe, "field 'radioe'", RadioGroup.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; calling it twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mainContainerContent = null;
        target.radio1s = null;
        target.radio2s = null;
        target.radio3s = null;
        target.radio4s = null;
        target.radioe = null;
        target.rlHead = null;

        this.target = null;
    }
}
