/*
 * The first registration step collects name, username, password and a repeated password. When all
 * are filled and the two passwords match, it stores name, username and password under "name",
 * "username" and "pass", then asks the host to proceed.
 */
package app.onboarding.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.onboarding.adapter.RegisterHost;
import app.prefs.PrefsHelper;

import com.supereazydating.speoiw.Activities.RegisterStep;
import com.supereazydating.speoiw.R;

public class NameFragment extends Fragment {

    public EditText nameEdit, usernameEdit, passEdit, repeatPassEdit;
    public Button nextButton;
    /**
     * The host is cast to RegisterStep on success, so the host object must implement it.
     */
    public RegisterHost host;
    public View rootView;

    /**
     * Used when the system recreates the fragment; onCreateView then takes the host from the
     * activity.
     */
    public NameFragment() {
    }

    public NameFragment(RegisterHost host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // a step the system restores has no host of its own, so it takes its activity
        if (host == null) {
            host = (RegisterHost) getActivity();
        }
        rootView = inflater.inflate(R.layout.fragment_name, container, false);

        nameEdit = rootView.findViewById(R.id.nameEdit);
        usernameEdit = rootView.findViewById(R.id.usernameEdit);
        passEdit = rootView.findViewById(R.id.passEdit);
        repeatPassEdit = rootView.findViewById(R.id.repeatPassEdit);
        nextButton = rootView.findViewById(R.id.next);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any empty field shows the "enter the required info" toast first; only after that
                // are the passwords compared.
                if (!nameEdit.getText().toString().isEmpty() && !usernameEdit.getText().toString().isEmpty() &&
                        !passEdit.getText().toString().isEmpty() && !repeatPassEdit.getText().toString().isEmpty()) {
                    // The comparison is exact and case-sensitive, so "abc" and "Abc" fail and show
                    // "Check password!" without saving anything.
                    if(passEdit.getText().toString().equals(repeatPassEdit.getText().toString())) {
                        // All three values are written before proceed, so the next step runs with
                        // them already stored.
                        PrefsHelper.putString("name", nameEdit.getText().toString());
                        PrefsHelper.putString("username", usernameEdit.getText().toString());
                        PrefsHelper.putString("pass", passEdit.getText().toString());
                        ((RegisterStep)host).proceed();
                    } else {
                        Toast.makeText(getContext(), "Check password!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "enter the required info", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }
}
