/*
 * Returns a new PrecomputedText.Params.Builder for the given paint; PrecomputedText requires API
 * level 28 or higher.
 */
package com.huawei.allianceapp;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Helper class for android.text.PrecomputedText.Params
 */
public final class PrecomputedTextParams {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint tp) {
        return new PrecomputedText.Params.Builder(tp);
    }
}
