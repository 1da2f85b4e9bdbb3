/*
 * A registration step for the profile picture. Tapping the image opens the Pix picker for one
 * photo, and onActivityResult keeps the returned paths and previews the first. The next button
 * saves that first path under "photo" and asks the host to proceed. Nothing is stored until next
 * is pressed, so picking again simply replaces the held list.
 */
package app.onboarding.register;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.onboarding.adapter.RegisterHost;
import app.pix.PixOptions;
import app.prefs.PrefsHelper;

import com.fxn.pix.Pix;
import com.supereazydating.speoiw.Activities.RegisterStep;
import com.supereazydating.speoiw.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class PhotoFragment extends Fragment{

    /**
     * Holds the paths returned by the picker. It is null until a result arrives, and the next
     * button treats null like an empty list.
     */
    public ArrayList<String> selectedPhotos;
    public CircleImageView photoView;
    public Button nextButton;
    public RegisterHost host;
    public View rootView;
    /**
     * Needed for system re-creation; the host is then taken from the activity in onCreateView.
     */
    public PhotoFragment() {
    }

    public PhotoFragment(RegisterHost host) {
        this.host = host;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // a step the system restores has no host of its own, so it takes its activity
        if (host == null) {
            host = (RegisterHost) getActivity();
        }
        rootView = inflater.inflate(R.layout.fragment_photo, container, false);

        photoView = rootView.findViewById(R.id.photoImg);
        nextButton = rootView.findViewById(R.id.next);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PixOptions options = new PixOptions();
                // Request code 100 must match the check in onActivityResult; otherwise the result
                // is dropped and selectedPhotos stays as it was.
                options.requestCode = 100;
                options.count = 1;
                options.returnAfterCapture = false;

                Pix.start(PhotoFragment.this, options);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Null and empty lists both show "Add your photo!" and keep the user on this
                    // step.
                    if(selectedPhotos != null){
                        if(selectedPhotos.size() != 0) {
                            PrefsHelper.putString("photo", selectedPhotos.get(0));
                            ((RegisterStep) host).proceed();
                        } else {
                            Toast.makeText(getContext(), "Add your photo!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Add your photo!", Toast.LENGTH_SHORT).show();
                    }
            }
        });

        return rootView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 100 and non-null data replaces
        // selectedPhotos. The preview changes only when the first path names an existing file,
        // while the list is kept either way.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            if(data != null){
                selectedPhotos = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                File imgFile = new File(selectedPhotos.get(0));
                Log.d("asdasd", selectedPhotos.get(0));
                if(imgFile.exists()){
                    Uri uri = Uri.fromFile(imgFile);
                    photoView.setImageURI(uri);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request 9921 shows a toast when the grant is missing or refused; a granted result needs
        // no action.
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
