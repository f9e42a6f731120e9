/*
 * Hosts the radio screen by placing one FragmentRadio into the activity's content area when the
 * activity is first created.
 */
package obnobex.mactechinteractiv.obnobex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import obnobex.mactechinteractiv.obnobex.Fragments.FragmentRadio;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment manager restores the earlier fragment itself, so adding
        // another here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FragmentRadio()).commit();
        }
    }
}
