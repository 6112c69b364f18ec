package com.huawei.allianceforum.local.presentation.dialog.editsection;

/**
 * item drag effect listener
 *
 */
public interface ItemDragEffectListener
{
    /**
     * start drag
     */
    void onDragStart();

    /**
     * end drag
     */
    void onDragEnd();
}
