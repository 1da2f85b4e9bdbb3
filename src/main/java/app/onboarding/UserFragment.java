/*
 * Shows the saved profile from PrefsHelper: name, username with an "@" prefix, city, age,
 * preferences and the stored photo. One button opens the Pix picker for a single image. Its
 * result, matched by request code 100 in onActivityResult, replaces the stored "photo" path and
 * the shown image. The exit button clears the preferences, opens RegisterActivity and finishes the
 * host activity.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.pix.PixOptions;
import app.prefs.PrefsHelper;
import app.util.Strings;

import com.fxn.pix.Pix;
import com.supereazydating.speoiw.Activities.RegisterActivity;
import com.supereazydating.speoiw.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class UserFragment extends Fragment {
    public View rootView;
    public TextView nameView, usernameView, locationView, preferencesView, ageView;
    public CircleImageView photoImage;
    public Button photoButton, exitButton;
    public ArrayList<String> selectedPhotos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user, container, false);

        nameView = rootView.findViewById(R.id.nameTxt);
        usernameView = rootView.findViewById(R.id.usNameTxt);
        locationView = rootView.findViewById(R.id.locationTxt);
        ageView = rootView.findViewById(R.id.ageTxt);
        preferencesView = rootView.findViewById(R.id.preferencesTxt);

        photoImage = rootView.findViewById(R.id.photoImg);
        photoButton = rootView.findViewById(R.id.photoBtn);
        exitButton = rootView.findViewById(R.id.exitBtn);

        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PixOptions options = new PixOptions();
                // The code 100 must match the check in onActivityResult, or the picked image is
                // ignored.
                options.requestCode = 100;
                options.count = 1;
                options.returnAfterCapture = false;

                Pix.start(UserFragment.this, options);
            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrefsHelper.checkInit();
                // A failure while clearing is only printed, so the user still goes on to
                // registration.
                try {
                    PrefsHelper.instance.prefs.edit().clear().apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(getContext(), RegisterActivity.class));
                // Finishing the activity keeps the profile screen off the back stack once the user
                // has left for registration.
                getActivity().finish();
            }
        });

        // The photo is set only if the saved path names an existing file; otherwise the view keeps
        // whatever the layout gives it.
        File imgFile = new  File(PrefsHelper.getString("photo"));
        if(imgFile.exists()){
            Uri uri = Uri.fromFile(imgFile);
            photoImage.setImageURI(uri);
        }

        nameView.setText(PrefsHelper.getString("name"));
        usernameView.setText(Strings.builder("@").append(PrefsHelper.getString("username")).toString());
        locationView.setText(PrefsHelper.getString("city"));
        ageView.setText(PrefsHelper.getString("age"));
        preferencesView.setText(PrefsHelper.getString("prefs"));


        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 100 with data is handled. The first returned path
        // is saved under "photo" at once, even if the file is missing, and is shown only when it
        // exists.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            if(data != null){
                selectedPhotos = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                File imgFile = new File(selectedPhotos.get(0));
                PrefsHelper.putString("photo", selectedPhotos.get(0));
                if(imgFile.exists()){
                    Uri uri = Uri.fromFile(imgFile);
                    photoImage.setImageURI(uri);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For request 9921, a refused or empty grant shows a toast; a grant does nothing here.
        switch (requestCode) {
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getContext(), "Approve permissions to open Pix ImagePicker", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }

}
