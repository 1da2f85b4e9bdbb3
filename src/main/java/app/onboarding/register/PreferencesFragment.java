/*
 * The last registration step. Two switches pick "Girls" or "Boys" as the wanted match. The next
 * button stores the choice under "prefs", sets the "register" flag to true and opens MainActivity,
 * finishing the current activity.
 */
package app.onboarding.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import app.prefs.PrefsHelper;

import com.supereazydating.speoiw.MainActivity;
import com.supereazydating.speoiw.R;

public class PreferencesFragment extends Fragment {

    public Button nextButton;
    public SwitchCompat girlsSwitch, boysSwitch;
    public View rootView;
    /**
     * Holds the current choice; it is null when neither switch is on.
     */
    public String preference;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_preferences, container, false);

        nextButton = rootView.findViewById(R.id.next);
        girlsSwitch = rootView.findViewById(R.id.switchGirls);
        boysSwitch = rootView.findViewById(R.id.switchBoys);

        girlsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Turning the other switch off first matters. Its listener runs and sets
                    // preference to null, and then this line overwrites it, so switching from Boys
                    // to Girls ends with "Girls". In the reverse order the value would end as
                    // null.
                    boysSwitch.setChecked(false);
                    preference = "Girls";
                } else {
                    preference = null;
                }
            }
        });

        boysSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Same order as for the girls switch, so the value set here survives the other
                    // switch's off callback.
                    girlsSwitch.setChecked(false);
                    preference = "Boys";
                } else {
                    preference = null;
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing is chosen while both switches are off
                if(preference != null && !preference.isEmpty()) {
                    PrefsHelper.putString("prefs", preference);
                    PrefsHelper.checkInit();
                    // A failure writing the flag is only printed, and MainActivity still opens.
                    try {
                        PrefsHelper.instance.prefs.edit().putBoolean("register", true).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(getContext(), MainActivity.class));
                    // No proceed call is made; this step ends the flow by leaving the activity.
                    getActivity().finish();
                }
            }
        });

        return rootView;
    }
}
