/*
 * Dispatches taps on the about screen by an action code fixed at construction. Codes 0 to 2 arm
 * the fragment's shared bounce animation with an install check for one round button and then play
 * it on that button, so the outcome comes only when the bounce ends. Code 3 and any other code
 * open a web page with an ACTION_VIEW intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Owning fragment; its buttons, animation and context are read at click time, not at
     * construction.
     */
    public final AboutFragment fragment;
    public final int action;

    public AboutClickListener(AboutFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ImageView imageView = fragment.eduCornerButton;
                // The listener must be attached before the animation starts so that the end of
                // this bounce is reported for this button.
                fragment.startClickAnimation(imageView.getId());
                ImageView imageView2 = fragment.eduCornerButton;
                imageView2.startAnimation(fragment.bounceAnimation);
                return;
            }
            case 1: {
                ImageView imageView3 = fragment.nutriAssistButton;
                fragment.startClickAnimation(imageView3.getId());
                ImageView imageView4 = fragment.nutriAssistButton;
                imageView4.startAnimation(fragment.bounceAnimation);
                return;
            }
            case 2: {
                ImageView imageView5 = fragment.mdAssistButton;
                fragment.startClickAnimation(imageView5.getId());
                ImageView imageView6 = fragment.mdAssistButton;
                imageView6.startAnimation(fragment.bounceAnimation);
                return;
            }
            case 3: {
                Context context = fragment.ctx;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.health-apps.example/terms-and-conditions"));
                Bundle bundle = new Bundle();
                bundle.putBoolean("new_window", true);
                intent.putExtras(bundle);
                context.startActivity(intent);
                return;
            }
            // Covers code 4, which the website link uses, and any unexpected code.
            default: {
                Context context2 = fragment.ctx;
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://health-apps.example"));
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("new_window", true);
                intent2.putExtras(bundle2);
                context2.startActivity(intent2);
                return;
            }
        }
    }
}
