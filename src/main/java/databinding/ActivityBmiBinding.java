/*
 * Inflates the BMI calculator layout and resolves its weight and height inputs and two result
 * views once, in the constructor; BMICalculatorActivity keeps the binding and hands root to
 * setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;

public final class ActivityBmiBinding {
    public final LinearLayout root;
    public final LinearLayout constBmi;
    public final EditText editTextBmiWeight;
    public final EditText editTextBmiHeight;
    public final TextView textViewValueBmi;
    public final TextView textViewCategoryBmi;

    private ActivityBmiBinding(LinearLayout root) {
        this.root = root;
        // constBmi and root are one and the same LinearLayout.
        this.constBmi = root;
        this.editTextBmiWeight = root.findViewById(R.id.edit_text_bmi_weight);
        // findViewById returns null for an id missing from the layout, and that null only surfaces
        // when the field is used.
        this.editTextBmiHeight = root.findViewById(R.id.edit_text_bmi_height);
        this.textViewValueBmi = root.findViewById(R.id.text_view_value_bmi);
        this.textViewCategoryBmi = root.findViewById(R.id.text_view_category_bmi);
    }

    public static ActivityBmiBinding inflate(LayoutInflater inflater) {
        return new ActivityBmiBinding((LinearLayout) inflater.inflate(R.layout.activity_bmi, null, false));
    }
}
