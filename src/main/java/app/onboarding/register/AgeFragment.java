/*
 * A registration step that reads an age, stores it under "age" and asks the host to move on once
 * the value is at least 18.
 */
package app.onboarding.register;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.onboarding.adapter.RegisterHost;
import app.prefs.PrefsHelper;

import com.supereazydating.speoiw.Activities.RegisterStep;
import com.supereazydating.speoiw.R;

public class AgeFragment extends Fragment {

    public EditText ageEdit;
    public Button nextButton;
    /**
     * The host must also be a RegisterStep, since the click handler casts it.
     */
    public RegisterHost host;
    public View rootView;

    /**
     * The empty constructor lets the system recreate the fragment; host then stays null until
     * onCreateView fills it.
     */
    public AgeFragment() {
    }

    public AgeFragment(RegisterHost host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // a step the system restores has no host of its own, so it takes its activity
        if (host == null) {
            host = (RegisterHost) getActivity();
        }
        rootView = inflater.inflate(R.layout.fragment_age, container, false);

        ageEdit = rootView.findViewById(R.id.ageEdit);
        nextButton = rootView.findViewById(R.id.next);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and ages under 18 do nothing and show no message. For example, "17"
                // is ignored, while "18" is saved as typed and the host's proceed is called.
                if (!ageEdit.getText().toString().isEmpty()) {
                    if(Integer.parseInt(ageEdit.getText().toString()) >= 18 ){
                        PrefsHelper.putString("age", ageEdit.getText().toString());
                        ((RegisterStep)host).proceed();
                    }
                }
            }
        });

        return rootView;
    }
}
