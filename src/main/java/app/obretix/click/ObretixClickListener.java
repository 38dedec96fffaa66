/*
 * Handles the button clicks of a form screen whose layout is bound through PharmacotherapyBinding.
 * Each click goes through onClick to one of three static helpers that all work on the stored
 * activity's binding. The check path reads weight and height, derives a body-mass index and a
 * category from them, and combines that category with the selected positions of several criterion
 * spinners. From these it marks five result rows with a check or a cross and shows or hides four
 * note rows. The reset path puts those rows back to a neutral state, and every helper needs the
 * activity's binding to be set before a click arrives.
 */
package app.obretix.click;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

import checks.NullChecks;

import androidx.core.content.ContextCompat;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.tools.obretix.ObretixRecommendationActivity;

import app.listeners.SnackbarDismissListener;

import databinding.PharmacotherapyBinding;

/**
 * Click handler shared by the obretix screen's buttons. The action code passed at
 * construction picks what a click does: 0 closes the screen, 1 clears the form, and any other
 * value runs the recommendation check.
 */
public final class ObretixClickListener implements View.OnClickListener {
    /**
     * Fixed for the listener's lifetime and read by onClick on every click, so one instance
     * performs the same action each time it is clicked.
     */
    public final int action;

    /**
     * Stores the activity without a null check; a null activity is caught only later, when a
     * helper's requireParameter runs on a click.
     */
    public ObretixClickListener(ObretixRecommendationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Held by reference, and the helpers read activity.binding at click time, so they see the
     * binding as it is then and not as it was at construction.
     */
    public final ObretixRecommendationActivity activity;

    @Override
    public final void onClick(View v) {
        // Each case returns right after its helper, so exactly one helper runs per click.
        switch (this.action) {
            case 0:
                ObretixClickListener.closeActivity(this.activity, v);
                return;
            case 1:
                ObretixClickListener.resetForm(this.activity, v);
                return;
            default:
                ObretixClickListener.checkRecommendations(this.activity, v);
                return;
        }
    }

    /**
     * Undoes what checkRecommendations draws: the three inputs are emptied, each of the five
     * result rows goes back to the circle icon, and the four note rows are hidden. Spinner
     * selections are left as they are, so a later check reuses them.
     */
    private static void resetForm(ObretixRecommendationActivity activity, View view) {
        // Throws at once on a null activity, before any binding is read.
        NullChecks.requireParameter(activity, "activity");
        PharmacotherapyBinding binding = activity.binding;
        // The throw null after throwUninitialized ends this branch in Java's flow analysis, so the
        // lines below may treat the binding as non-null. The same guard appears before every
        // binding use in this class.
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((EditText) binding.firstInput).setText("");
        PharmacotherapyBinding binding2 = activity.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((EditText) binding2.weightInput).setText("");
        PharmacotherapyBinding binding3 = activity.binding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((EditText) binding3.heightInput).setText("");
        PharmacotherapyBinding binding4 = activity.binding;
        if (binding4 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The result rows keep only a left drawable; the other three slots are passed null, which
        // clears any drawable in them.
        binding4.resultText1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle), null, null, null);
        PharmacotherapyBinding binding5 = activity.binding;
        if (binding5 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding5.resultText5).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle), null, null, null);
        PharmacotherapyBinding binding6 = activity.binding;
        if (binding6 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding6.resultText3.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle), null, null, null);
        PharmacotherapyBinding binding7 = activity.binding;
        if (binding7 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding7.resultText4).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle), null, null, null);
        PharmacotherapyBinding binding8 = activity.binding;
        if (binding8 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding8.resultText2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_circle), null, null, null);
        PharmacotherapyBinding binding9 = activity.binding;
        if (binding9 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding9.noteText1).setVisibility(View.GONE);
        PharmacotherapyBinding binding10 = activity.binding;
        if (binding10 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding10.noteText2).setVisibility(View.GONE);
        PharmacotherapyBinding binding11 = activity.binding;
        if (binding11 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding11.noteText4).setVisibility(View.GONE);
        PharmacotherapyBinding binding12 = activity.binding;
        if (binding12 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((TextView) binding12.noteText3).setVisibility(View.GONE);
    }

    /**
     * Validates the three inputs, then recomputes every result row and note from the current
     * inputs and spinner positions. The order is fixed: the BMI comes first, then the result rows
     * in the order first, fifth, third, fourth and second, then notes one, two, four and three.
     * Each flag is computed just before its own row is drawn, and bmiCategory is the only value
     * shared between rows.
     */
    private static void checkRecommendations(ObretixRecommendationActivity activity, View view) {
        NullChecks.requireParameter(activity, "activity");
        PharmacotherapyBinding binding = activity.binding;
        if (binding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The three nested checks require all inputs to be non-empty; if any is empty, control
        // skips the whole block and falls to the snackbar after it. TextUtils.isEmpty tests only
        // for zero length, so text made of spaces passes this check.
        if (!TextUtils.isEmpty(((EditText) binding.firstInput).getText().toString())) {
            PharmacotherapyBinding binding2 = activity.binding;
            if (binding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            if (!TextUtils.isEmpty(((EditText) binding2.weightInput).getText().toString())) {
                PharmacotherapyBinding binding3 = activity.binding;
                if (binding3 == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                if (!TextUtils.isEmpty(((EditText) binding3.heightInput).getText().toString())) {
                    PharmacotherapyBinding binding4 = activity.binding;
                    if (binding4 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Integer.parseInt accepts only whole numbers. Text such as 70.5, or spaces
                    // that got past the emptiness check, makes it throw NumberFormatException,
                    // which leaves this method before any row is updated.
                    final int weight = Integer.parseInt(binding4.weightInput.getText().toString());
                    PharmacotherapyBinding binding5 = activity.binding;
                    if (binding5 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Height is entered in centimetres
                    final double heightInMetres = (double) Integer.parseInt(binding5.heightInput.getText().toString()) / 100;
                    // Worked example: weight 70 and height 175 give 1.75 m, 1.75 * 1.75 = 3.0625,
                    // and 70 / 3.0625 ≈ 22.86. A height of 0 makes the divisor 0.0, so double
                    // division yields Infinity, or NaN when the weight is also 0, instead of
                    // throwing.
                    double bmi = (double) weight / (heightInMetres * heightInMetres);
                    // Category 0 covers 18.5 up to but not including 23, category 1 is below 18.5,
                    // and category 2 is 23 or above. The example above, 22.86, stays 0, while
                    // weight 80 at 170 cm gives about 27.68 and category 2. A NaN BMI fails both
                    // comparisons and stays 0, and Infinity becomes 2. Only the value 2 is tested
                    // later.
                    int bmiCategory = 0;
                    if (bmi < 18.5) {
                        bmiCategory = 1;
                    } else if (bmi >= 23) {
                        bmiCategory = 2;
                    }

                    // First result row: checked only when spinners 5, 4, 8 and 2 are all at
                    // position 0; the BMI plays no part here.
                    boolean firstMatches = false;
                    PharmacotherapyBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The nested ifs short-circuit: once a spinner is off position 0, the
                    // remaining spinners are not read and the flag stays false.
                    if (((Spinner) binding6.criterionSpinner5).getSelectedItemPosition() == 0) {
                        PharmacotherapyBinding binding7 = activity.binding;
                        if (binding7 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding7.criterionSpinner4).getSelectedItemPosition() == 0) {
                            PharmacotherapyBinding binding8 = activity.binding;
                            if (binding8 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding8.criterionSpinner8).getSelectedItemPosition() == 0) {
                                PharmacotherapyBinding binding9 = activity.binding;
                                if (binding9 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                if (((Spinner) binding9.criterionSpinner2).getSelectedItemPosition() == 0) {
                                    firstMatches = true;
                                }
                            }
                        }
                    }
                    PharmacotherapyBinding binding10 = activity.binding;
                    if (binding10 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Every result row is redrawn on each successful check, with a check when its
                    // flag holds and a cross otherwise, so an icon from a previous run never
                    // remains.
                    binding10.resultText1.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, firstMatches ? R.drawable.ic_check : R.drawable.ic_cross), null, null, null);

                    // Fifth result row: the same four spinner conditions as the first row, plus a
                    // BMI category other than 2.
                    boolean fifthMatches = false;
                    PharmacotherapyBinding binding11 = activity.binding;
                    if (binding11 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((Spinner) binding11.criterionSpinner5).getSelectedItemPosition() == 0) {
                        PharmacotherapyBinding binding12 = activity.binding;
                        if (binding12 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding12.criterionSpinner4).getSelectedItemPosition() == 0) {
                            PharmacotherapyBinding binding13 = activity.binding;
                            if (binding13 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding13.criterionSpinner8).getSelectedItemPosition() == 0) {
                                PharmacotherapyBinding binding14 = activity.binding;
                                if (binding14 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                // Only this innermost test looks at the BMI. A category of 2
                                // therefore turns the fifth row to a cross even when every spinner
                                // matches the first row's conditions.
                                if (binding14.criterionSpinner2.getSelectedItemPosition() == 0 && bmiCategory != 2) {
                                    fifthMatches = true;
                                }
                            }
                        }
                    }
                    PharmacotherapyBinding binding15 = activity.binding;
                    if (binding15 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding15.resultText5.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, fifthMatches ? R.drawable.ic_check : R.drawable.ic_cross), null, null, null);

                    // Third result row: spinners 5, 4 and 2 must be at position 0; spinner 8 and
                    // the BMI are not consulted.
                    boolean thirdMatches = false;
                    PharmacotherapyBinding binding16 = activity.binding;
                    if (binding16 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((Spinner) binding16.criterionSpinner5).getSelectedItemPosition() == 0) {
                        PharmacotherapyBinding binding17 = activity.binding;
                        if (binding17 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding17.criterionSpinner4).getSelectedItemPosition() == 0) {
                            PharmacotherapyBinding binding18 = activity.binding;
                            if (binding18 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding18.criterionSpinner2).getSelectedItemPosition() == 0) {
                                thirdMatches = true;
                            }
                        }
                    }
                    PharmacotherapyBinding binding19 = activity.binding;
                    if (binding19 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding19.resultText3.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, thirdMatches ? R.drawable.ic_check : R.drawable.ic_cross), null, null, null);

                    // Fourth result row: spinners 5, 4, 6 and 2 must be at position 0 and the BMI
                    // category must not be 2. Spinner 6 takes the place that spinner 8 has in the
                    // first and fifth rows.
                    boolean fourthMatches = false;
                    PharmacotherapyBinding binding20 = activity.binding;
                    if (binding20 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((Spinner) binding20.criterionSpinner5).getSelectedItemPosition() == 0) {
                        PharmacotherapyBinding binding21 = activity.binding;
                        if (binding21 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding21.criterionSpinner4).getSelectedItemPosition() == 0) {
                            PharmacotherapyBinding binding22 = activity.binding;
                            if (binding22 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding22.criterionSpinner6).getSelectedItemPosition() == 0) {
                                PharmacotherapyBinding binding23 = activity.binding;
                                if (binding23 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                if (binding23.criterionSpinner2.getSelectedItemPosition() == 0 && bmiCategory != 2) {
                                    fourthMatches = true;
                                }
                            }
                        }
                    }
                    PharmacotherapyBinding binding24 = activity.binding;
                    if (binding24 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding24.resultText4.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, fourthMatches ? R.drawable.ic_check : R.drawable.ic_cross), null, null, null);

                    // Second result row: tested with the same spinners and the same BMI condition
                    // as the fourth row, so the two rows always show the same icon.
                    boolean secondMatches = false;
                    PharmacotherapyBinding binding25 = activity.binding;
                    if (binding25 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((Spinner) binding25.criterionSpinner5).getSelectedItemPosition() == 0) {
                        PharmacotherapyBinding binding26 = activity.binding;
                        if (binding26 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding26.criterionSpinner4).getSelectedItemPosition() == 0) {
                            PharmacotherapyBinding binding27 = activity.binding;
                            if (binding27 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding27.criterionSpinner6).getSelectedItemPosition() == 0) {
                                PharmacotherapyBinding binding28 = activity.binding;
                                if (binding28 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                if (binding28.criterionSpinner2.getSelectedItemPosition() == 0 && bmiCategory != 2) {
                                    secondMatches = true;
                                }
                            }
                        }
                    }
                    PharmacotherapyBinding binding29 = activity.binding;
                    if (binding29 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    binding29.resultText2.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, secondMatches ? R.drawable.ic_check : R.drawable.ic_cross), null, null, null);

                    PharmacotherapyBinding binding30 = activity.binding;
                    if (binding30 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // First note: shown with a check icon when spinner 2 is at position 1,
                    // otherwise hidden. Every result row needs spinner 2 at position 0, so this
                    // note never appears together with a checked result row.
                    if (((Spinner) binding30.criterionSpinner2).getSelectedItemPosition() == 1) {
                        PharmacotherapyBinding binding31 = activity.binding;
                        if (binding31 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding31.noteText1).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_check), null, null, null);
                        PharmacotherapyBinding binding32 = activity.binding;
                        if (binding32 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding32.noteText1).setVisibility(View.VISIBLE);
                    } else {
                        PharmacotherapyBinding binding31 = activity.binding;
                        if (binding31 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding31.noteText1).setVisibility(View.GONE);
                    }

                    // Second note: needs spinner 1 at position 1 together with the first result
                    // row's four spinner conditions. It can therefore show only when the first
                    // result row is checked.
                    boolean showSecondNote = false;
                    PharmacotherapyBinding binding33 = activity.binding;
                    if (binding33 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((Spinner) binding33.criterionSpinner1).getSelectedItemPosition() == 1) {
                        PharmacotherapyBinding binding34 = activity.binding;
                        if (binding34 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding34.criterionSpinner5).getSelectedItemPosition() == 0) {
                            PharmacotherapyBinding binding35 = activity.binding;
                            if (binding35 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding35.criterionSpinner4).getSelectedItemPosition() == 0) {
                                PharmacotherapyBinding binding36 = activity.binding;
                                if (binding36 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                if (((Spinner) binding36.criterionSpinner8).getSelectedItemPosition() == 0) {
                                    PharmacotherapyBinding binding37 = activity.binding;
                                    if (binding37 == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    if (((Spinner) binding37.criterionSpinner2).getSelectedItemPosition() == 0) {
                                        showSecondNote = true;
                                    }
                                }
                            }
                        }
                    }
                    // The icon is set before the note is made visible. In the hidden branch the
                    // icon is left unchanged, which has no visible effect while the row is GONE.
                    if (showSecondNote) {
                        PharmacotherapyBinding binding38 = activity.binding;
                        if (binding38 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding38.noteText2).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_check), null, null, null);
                        PharmacotherapyBinding binding39 = activity.binding;
                        if (binding39 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding39.noteText2).setVisibility(View.VISIBLE);
                    } else {
                        PharmacotherapyBinding binding38 = activity.binding;
                        if (binding38 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding38.noteText2).setVisibility(View.GONE);
                    }

                    // Fourth note: needs spinner 3 at position 0 and spinner 7 at position 1; it
                    // does not depend on the BMI or on any result row.
                    boolean showFourthNote = false;
                    PharmacotherapyBinding binding40 = activity.binding;
                    if (binding40 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    if (((Spinner) binding40.criterionSpinner3).getSelectedItemPosition() == 0) {
                        PharmacotherapyBinding binding41 = activity.binding;
                        if (binding41 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding41.criterionSpinner7).getSelectedItemPosition() == 1) {
                            showFourthNote = true;
                        }
                    }
                    if (showFourthNote) {
                        PharmacotherapyBinding binding42 = activity.binding;
                        if (binding42 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding42.noteText4).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_check), null, null, null);
                        PharmacotherapyBinding binding43 = activity.binding;
                        if (binding43 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding43.noteText4).setVisibility(View.VISIBLE);
                    } else {
                        PharmacotherapyBinding binding42 = activity.binding;
                        if (binding42 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding42.noteText4).setVisibility(View.GONE);
                    }

                    // Shown when any of spinners 5, 4 or 8 is at position 1, or when spinners 1 and 3 are both at position 0
                    boolean showThirdNote = true;
                    PharmacotherapyBinding binding44 = activity.binding;
                    if (binding44 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Worked case: with spinners 5, 4 and 8 at position 0, spinner 1 at 0 and
                    // spinner 3 at 2, the flag ends false. Moving spinner 3 to 0 sets it back to
                    // true, and spinner 5 at 1 keeps it true whatever the other spinners hold.
                    if (((Spinner) binding44.criterionSpinner5).getSelectedItemPosition() != 1) {
                        PharmacotherapyBinding binding45 = activity.binding;
                        if (binding45 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        if (((Spinner) binding45.criterionSpinner4).getSelectedItemPosition() != 1) {
                            PharmacotherapyBinding binding46 = activity.binding;
                            if (binding46 == null) {
                                NullChecks.throwUninitialized("binding");
                                throw null;
                            }
                            if (((Spinner) binding46.criterionSpinner8).getSelectedItemPosition() != 1) {
                                showThirdNote = false;
                                PharmacotherapyBinding binding47 = activity.binding;
                                if (binding47 == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                }
                                if (((Spinner) binding47.criterionSpinner1).getSelectedItemPosition() == 0) {
                                    PharmacotherapyBinding binding48 = activity.binding;
                                    if (binding48 == null) {
                                        NullChecks.throwUninitialized("binding");
                                        throw null;
                                    }
                                    if (((Spinner) binding48.criterionSpinner3).getSelectedItemPosition() == 0) {
                                        showThirdNote = true;
                                    }
                                }
                            }
                        }
                    }
                    // As with the other notes, the check icon is applied before the row becomes
                    // visible, and the hidden branch only changes visibility.
                    if (showThirdNote) {
                        PharmacotherapyBinding binding49 = activity.binding;
                        if (binding49 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding49.noteText3).setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.ic_check), null, null, null);
                        PharmacotherapyBinding binding50 = activity.binding;
                        if (binding50 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding50.noteText3).setVisibility(View.VISIBLE);
                    } else {
                        PharmacotherapyBinding binding49 = activity.binding;
                        if (binding49 == null) {
                            NullChecks.throwUninitialized("binding");
                            throw null;
                        }
                        ((TextView) binding49.noteText3).setVisibility(View.GONE);
                    }
                    // Returning here keeps the snackbar below for the case where an input was
                    // empty.
                    return;
                }
            }
        }
        // Reached only when one of the three inputs was empty. No result row or note is changed,
        // so the screen keeps whatever the last successful check drew.
        PharmacotherapyBinding binding51 = activity.binding;
        if (binding51 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The message comes from the txt_isian_tidak_boleh_kosong string resource.
        Snackbar snackBar = Snackbar.make(binding51.coordinator, activity.getString(R.string.txt_isian_tidak_boleh_kosong), Snackbar.LENGTH_SHORT);
        View snack = snackBar.getView();
        // The snackbar's view must be non-null because its background colour is set on it directly
        // below.
        NullChecks.requireValue(snack, "snackBar.view");
        // The action button is labelled from the txt_tutup string resource and is handled by a
        // SnackbarDismissListener that is given this snackbar and the code 5.
        snackBar.setAction(activity.getString(R.string.txt_tutup), new SnackbarDismissListener(snackBar, 5));
        PharmacotherapyBinding binding52 = activity.binding;
        if (binding52 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The action text colour is resolved against the context of the binding's root view, cast
        // to CoordinatorLayout. The background colour below is resolved against the activity.
        snackBar.setActionTextColor(ContextCompat.getColor(((CoordinatorLayout) binding52.rootView).getContext(), android.R.color.white));
        snack.setBackgroundColor(ContextCompat.getColor(activity, R.color.color1));
        // The action, the text colour and the background are all set before show, so the snackbar
        // appears already styled.
        snackBar.show();
    }

    /**
     * Accepts the base Activity type because finish() is the only call it needs; the other helpers
     * need the concrete activity for its binding.
     */
    private static void closeActivity(Activity activity, View view) {
        NullChecks.requireParameter(activity, "activity");
        activity.finish();
    }
}
