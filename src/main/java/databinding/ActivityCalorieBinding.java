/*
 * Inflates the calorie calculator layout and resolves every view once, in the constructor: three
 * text inputs, three spinners and eight output text views. CalorieCalculatorActivity keeps the
 * binding and sets root as its content. The root is a ScrollView, so, unlike the other screen
 * bindings, contentLayout is a separate LinearLayout found by id inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;

public final class ActivityCalorieBinding {
    public final ScrollView root;
    public final LinearLayout contentLayout;
    public final EditText ageInput;
    public final EditText weightInput;
    public final EditText heightInput;
    public final Spinner genderSpinner;
    public final Spinner activitySpinner;
    public final Spinner conditionSpinner;
    public final TextView bmiText;
    public final TextView bmiCategoryText;
    public final TextView idealWeightText;
    public final TextView basalCalorieText;
    public final TextView ageCorrectionText;
    public final TextView activityCorrectionText;
    public final TextView conditionCorrectionText;
    public final TextView weightCorrectionText;
    public final TextView totalCalorieText;

    private ActivityCalorieBinding(ScrollView root) {
        this.root = root;
        this.contentLayout = root.findViewById(R.id.content_layout);
        // Each lookup searches the whole subtree; an id the layout lacks leaves its field null,
        // and the failure appears only on first use.
        this.ageInput = root.findViewById(R.id.age_input);
        this.weightInput = root.findViewById(R.id.weight_input);
        this.heightInput = root.findViewById(R.id.height_input);
        this.genderSpinner = root.findViewById(R.id.gender_spinner);
        this.activitySpinner = root.findViewById(R.id.activity_spinner);
        this.conditionSpinner = root.findViewById(R.id.condition_spinner);
        // The output views start here; this class only stores them and writes no text into them.
        this.bmiText = root.findViewById(R.id.bmi_text);
        this.bmiCategoryText = root.findViewById(R.id.bmi_category_text);
        this.idealWeightText = root.findViewById(R.id.ideal_weight_text);
        this.basalCalorieText = root.findViewById(R.id.basal_calorie_text);
        this.ageCorrectionText = root.findViewById(R.id.age_correction_text);
        this.activityCorrectionText = root.findViewById(R.id.activity_correction_text);
        this.conditionCorrectionText = root.findViewById(R.id.condition_correction_text);
        this.weightCorrectionText = root.findViewById(R.id.weight_correction_text);
        this.totalCalorieText = root.findViewById(R.id.total_calorie_text);
    }

    public static ActivityCalorieBinding inflate(LayoutInflater inflater) {
        // A null parent and false keep the tree unattached; the cast needs a ScrollView as the
        // layout's top element.
        return new ActivityCalorieBinding((ScrollView) inflater.inflate(R.layout.activity_calorie, null, false));
    }
}
