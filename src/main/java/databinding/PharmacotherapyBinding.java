/*
 * Inflates the pharmacotherapy layout and resolves all its views once, in the constructor: three
 * text inputs, eight criterion spinners, five result texts and four note texts.
 * ObretixRecommendationActivity keeps the binding in a public field and sets rootView as its
 * content, so its click listeners can reach every view through it. The top element is a
 * CoordinatorLayout, which the constructor stores under two names.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import id.talmenix.dmmdassist.R;

public final class PharmacotherapyBinding {
    /**
     * rootView and coordinator are the same object, so either works wherever the root is needed.
     */
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout coordinator;
    public final EditText firstInput;
    public final EditText weightInput;
    public final EditText heightInput;
    public final Spinner criterionSpinner1;
    public final Spinner criterionSpinner2;
    public final Spinner criterionSpinner3;
    public final Spinner criterionSpinner4;
    public final Spinner criterionSpinner5;
    public final Spinner criterionSpinner6;
    public final Spinner criterionSpinner7;
    public final Spinner criterionSpinner8;
    public final TextView resultText1;
    public final TextView resultText2;
    public final TextView resultText3;
    public final TextView resultText4;
    public final TextView resultText5;
    public final TextView noteText1;
    public final TextView noteText2;
    public final TextView noteText3;
    public final TextView noteText4;

    private PharmacotherapyBinding(CoordinatorLayout root) {
        this.rootView = root;
        this.coordinator = root;
        // Each findViewById searches the whole tree; a missing id leaves its field null, and a
        // duplicated id yields the first match found.
        this.firstInput = root.findViewById(R.id.first_input);
        this.weightInput = root.findViewById(R.id.weight_input);
        this.heightInput = root.findViewById(R.id.height_input);
        // Spinner fields follow id numbering, so criterionSpinner3 is criterion_spinner_3; keep
        // names and ids paired when adding one.
        this.criterionSpinner1 = root.findViewById(R.id.criterion_spinner_1);
        this.criterionSpinner2 = root.findViewById(R.id.criterion_spinner_2);
        this.criterionSpinner3 = root.findViewById(R.id.criterion_spinner_3);
        this.criterionSpinner4 = root.findViewById(R.id.criterion_spinner_4);
        this.criterionSpinner5 = root.findViewById(R.id.criterion_spinner_5);
        this.criterionSpinner6 = root.findViewById(R.id.criterion_spinner_6);
        this.criterionSpinner7 = root.findViewById(R.id.criterion_spinner_7);
        this.criterionSpinner8 = root.findViewById(R.id.criterion_spinner_8);
        // The five result texts and four note texts use the same numbering; this class writes
        // nothing into them.
        this.resultText1 = root.findViewById(R.id.result_text_1);
        this.resultText2 = root.findViewById(R.id.result_text_2);
        this.resultText3 = root.findViewById(R.id.result_text_3);
        this.resultText4 = root.findViewById(R.id.result_text_4);
        this.resultText5 = root.findViewById(R.id.result_text_5);
        this.noteText1 = root.findViewById(R.id.note_text_1);
        this.noteText2 = root.findViewById(R.id.note_text_2);
        this.noteText3 = root.findViewById(R.id.note_text_3);
        this.noteText4 = root.findViewById(R.id.note_text_4);
    }

    public static PharmacotherapyBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent; the cast requires pharmacotherapy to have a CoordinatorLayout
        // at its top.
        return new PharmacotherapyBinding((CoordinatorLayout) inflater.inflate(R.layout.pharmacotherapy, null, false));
    }
}
