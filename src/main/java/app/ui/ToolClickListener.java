/*
 * Opens one of six calculator or converter screens when a view on the tools screen is tapped. Each
 * listener keeps its fragment and a fixed action code. On a tap it builds an explicit Intent from
 * the fragment's context to the chosen activity class and passes it to the fragment's
 * startToolActivity rather than starting it itself.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import id.talmenix.dmmdassist.tools.abi.ABICalculatorActivity;
import id.talmenix.dmmdassist.tools.bmi.BMICalculatorActivity;
import id.talmenix.dmmdassist.tools.calorie.CalorieCalculatorActivity;
import id.talmenix.dmmdassist.tools.converter.EAGA1cConverterActivity;
import id.talmenix.dmmdassist.tools.map.MAPCalculatorActivity;
import id.talmenix.dmmdassist.tools.obretix.ObretixRecommendationActivity;

/**
 * Maps action codes to tool screens: 0 obretix, 1 BMI, 2 calorie, 3 ABI, 4 MAP, and
 * anything else the eAG/A1c converter.
 */
public final class ToolClickListener implements View.OnClickListener {
    /**
     * Read at tap time for its context, so that context must be set before any listener fires.
     */
    public final ToolsFragment fragment;
    /**
     * Chosen when the listener is built and never changes, so a given listener always opens the
     * same tool.
     */
    public final int action;

    public ToolClickListener(ToolsFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Context context = fragment.context;
                fragment.startToolActivity(new Intent(context, ObretixRecommendationActivity.class));
                return;
            }
            case 1: {
                Context context2 = fragment.context;
                fragment.startToolActivity(new Intent(context2, BMICalculatorActivity.class));
                return;
            }
            case 2: {
                Context context3 = fragment.context;
                fragment.startToolActivity(new Intent(context3, CalorieCalculatorActivity.class));
                return;
            }
            case 3: {
                Context context4 = fragment.context;
                fragment.startToolActivity(new Intent(context4, ABICalculatorActivity.class));
                return;
            }
            case 4: {
                Context context5 = fragment.context;
                fragment.startToolActivity(new Intent(context5, MAPCalculatorActivity.class));
                return;
            }
            // Because the default branch has no range check, a mistyped code opens the converter
            // instead of failing.
            default: {
                Context context6 = fragment.context;
                fragment.startToolActivity(new Intent(context6, EAGA1cConverterActivity.class));
                return;
            }
        }
    }
}
