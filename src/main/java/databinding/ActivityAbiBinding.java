/*
 * Inflates the ABI calculator layout and looks up its inputs, result and interpretation views
 * once, in the constructor. Unlike the other screen bindings, root is private and read through
 * getRoot, which ABICalculatorActivity passes to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;

public final class ActivityAbiBinding {
    private final LinearLayout root;
    public final LinearLayout contentLayout;
    public final EditText ankleInput;
    public final EditText brachialInput;
    public final TextView abiResultText;
    public final TextView interpretationText;

    private ActivityAbiBinding(LinearLayout root) {
        this.root = root;
        // contentLayout is the root itself, not a child, so both names reach the same
        // LinearLayout.
        this.contentLayout = root;
        this.ankleInput = root.findViewById(R.id.ankle_input);
        this.brachialInput = root.findViewById(R.id.brachial_input);
        this.abiResultText = root.findViewById(R.id.abi_result_text);
        this.interpretationText = root.findViewById(R.id.interpretation_text);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityAbiBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and false leaves the view unattached; the cast needs the
        // layout's top element to be a LinearLayout.
        return new ActivityAbiBinding((LinearLayout) inflater.inflate(R.layout.activity_abi, null, false));
    }
}
