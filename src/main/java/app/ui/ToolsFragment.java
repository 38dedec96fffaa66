/*
 * Inflates the tools menu and gives each of six buttons a ToolClickListener that carries the
 * fragment and the button's index. It also keeps the inflated view's context and exposes
 * startActivity to holders of the fragment.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import id.talmenix.dmmdassist.R;

/**
 * Tools menu. Each button opens its tool screen through ToolClickListener by action code.
 */
public final class ToolsFragment extends Fragment {
    /**
     * Stays null until onCreateView runs.
     */
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        this.context = view.getContext();
        int[] buttons = {R.id.btn_obretix, R.id.btn_bmi, R.id.btn_calorie, R.id.btn_abi, R.id.btn_map, R.id.btn_eag_a1c};
        // The index is the action code: btn_obretix gets 0 and btn_eag_a1c gets 5, so reordering
        // the array changes the code each button sends.
        for (int action = 0; action < buttons.length; action++) {
            view.findViewById(buttons[action]).setOnClickListener(new ToolClickListener(this, action));
        }
        return view;
    }

    public final void startToolActivity(Intent intent) {
        startActivity(intent);
    }
}
