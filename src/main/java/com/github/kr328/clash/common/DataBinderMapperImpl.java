/*
 * Answers null for every view and layout id, so a lookup that reaches this mapper gets no binding
 * from it.
 */
package com.github.kr328.clash.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data-binding mapper of the VPN core's common module, which has no binding layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }
}
