/*
 * A registration step that stores a non-empty town under "city" and asks the host to proceed, or
 * shows "Enter your town" when the field is empty.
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

public class TownFragment extends Fragment {
    public EditText townEdit;
    public Button nextButton;
    /**
     * The host is cast to RegisterStep on success, so it must implement that interface.
     */
    public RegisterHost host;
    public View rootView;

    /**
     * Used on system re-creation; onCreateView then falls back to the activity as host.
     */
    public TownFragment() {
    }

    public TownFragment(RegisterHost host) {
        this.host = host;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // a step the system restores has no host of its own, so it takes its activity
        if (host == null) {
            host = (RegisterHost) getActivity();
        }
        rootView = inflater.inflate(R.layout.fragment_town, container, false);

        townEdit = rootView.findViewById(R.id.townEdit);
        nextButton = rootView.findViewById(R.id.next);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text passes, including spaces only, since only isEmpty is checked;
                // the value is saved as typed.
                if (!townEdit.getText().toString().isEmpty()) {
                    // The town is saved before proceed, so the value is stored when the pager
                    // moves on.
                    PrefsHelper.putString("city", townEdit.getText().toString());
                    ((RegisterStep)host).proceed();
                } else {
                    Toast.makeText(getContext(), "Enter your town", Toast.LENGTH_SHORT).show();
                }

            }
        });

        return rootView;
    }
}
