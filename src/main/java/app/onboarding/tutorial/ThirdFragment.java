/*
 * The final tutorial page, whose start button opens RegisterActivity and finishes the current
 * activity, so back does not return to the tutorial.
 */
package app.onboarding.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.supereazydating.speoiw.Activities.RegisterActivity;
import com.supereazydating.speoiw.R;

public class ThirdFragment extends Fragment {
    public View rootView;
    public Button startButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       rootView = inflater.inflate(R.layout.fragment_third, container, false);
       startButton = rootView.findViewById(R.id.startBtn);

       startButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               startActivity(new Intent(getContext(), RegisterActivity.class));
               // finish is called on the host activity, which must still be attached when the
               // button is tapped, since getActivity returns null otherwise.
               getActivity().finish();
           }
       });
       return rootView;
    }
}
