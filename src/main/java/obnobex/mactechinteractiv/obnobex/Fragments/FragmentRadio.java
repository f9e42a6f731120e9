/*
 * Shows the radio screen: it inflates its layout, sets a fixed action bar title on the hosting
 * MainActivity, and adds one options menu entry. Picking a menu item starts a LogcatAsyncTask,
 * which saves the device log and opens an email chooser.
 */
package obnobex.mactechinteractiv.obnobex.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calmeria.radiox.R;

import obnobex.mactechinteractiv.obnobex.MainActivity;
import obnobex.mactechinteractiv.obnobex.service.LogcatAsyncTask;

public class FragmentRadio extends Fragment {
    private ShareActionProvider mShareActionProvider;
    Toolbar toolbar;
    FrameLayout statusBar;
    View view;
    public FragmentRadio() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_radio, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        statusBar = view.findViewById(R.id.statusBar);
        // set the station name as the action bar title
        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Sample FM");

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu, so the feedback entry
        // would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.add("Send feedback");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is not checked, so every item that reaches this method starts the feedback
        // task, and returning true marks it handled.
        new LogcatAsyncTask(getActivity()).execute();
        return true;
    }

}
