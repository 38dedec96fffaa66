/*
 * Inflates the eAG/A1c converter layout and resolves its A1c input and result view;
 * ConverterClickListener reads a1cInput, eagResultText and contentLayout through the activity's
 * binding field.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;

public final class ActivityEagBinding {
    public final LinearLayout root;
    public final LinearLayout contentLayout;
    public final EditText a1cInput;
    public final TextView eagResultText;

    private ActivityEagBinding(LinearLayout root) {
        this.root = root;
        // The same LinearLayout as root; it anchors the empty-field snackbar.
        this.contentLayout = root;
        this.a1cInput = root.findViewById(R.id.a1c_input);
        this.eagResultText = root.findViewById(R.id.eag_result_text);
    }

    public static ActivityEagBinding inflate(LayoutInflater inflater) {
        return new ActivityEagBinding((LinearLayout) inflater.inflate(R.layout.activity_eag, null, false));
    }
}
