/*
 * Robolectric tests that drive the app's screens: the tutorial's start button, the checks of each
 * registration step and the preference keys they save, the swipe-proof pager, a step restored
 * after recreation, the find list, and the profile with its photo pick and exit. The static
 * helpers are shared with PickerTest. prefs reads PrefsHelper's store, idle runs pending
 * main-thread work, fragment finds a shown fragment by type, and registerAt opens registration at
 * a given step.
 */
package com.supereazydating.speoiw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.model.Person;
import app.onboarding.FindFragment;
import app.onboarding.UserFragment;
import app.onboarding.register.AgeFragment;
import app.onboarding.register.NameFragment;
import app.onboarding.register.PhotoFragment;
import app.onboarding.register.PreferencesFragment;
import app.onboarding.register.TownFragment;
import app.onboarding.tutorial.ThirdFragment;
import app.prefs.PrefsHelper;

import com.fxn.pix.Pix;
import com.supereazydating.speoiw.Activities.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    public static SharedPreferences prefs() {
        return PrefsHelper.instance.prefs;
    }

    public static void idle() {
        // Fragment commits, pager page changes and other posted work run only when this idles the
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Idling first lets transactions queued by a click or a page change finish before the
        // search. The first fragment of the type wins.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static void assertStarted(Activity activity, Class<?> next) {
        // getNextStartedActivity takes the intent off the queue, and the old activity must also be
        // finishing.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    public static RegisterActivity registerAt(int step) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The page is set in code because the pager refuses swipes. idle then lets the step's
        // fragment attach.
        activity.pager.setCurrentItem(step);
        idle();
        return activity;
    }

    static MainActivity mainScreen() {
        // commit writes synchronously, so MainActivity reads register as true and builds the main
        // layout.
        prefs().edit().putBoolean("register", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherShowsTheTutorialAndItsStartOpensRegistration() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        // The tutorial has three pages, and the start button is on the third, index 2.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        fragment(activity, ThirdFragment.class).startButton.performClick();

        assertStarted(activity, RegisterActivity.class);
    }

    @Test
    public void nameStepNeedsEveryFieldAndTheSamePasswordTwice() {
        RegisterActivity activity = registerAt(0);
        NameFragment step = fragment(activity, NameFragment.class);
        // With every field empty the step refuses to move on and shows a toast.
        step.nextButton.performClick();
        assertEquals("enter the required info", ShadowToast.getTextOfLatestToast());

        step.nameEdit.setText("Ann Lee");
        step.usernameEdit.setText("ann");
        step.passEdit.setText("secret");
        step.repeatPassEdit.setText("secret2");
        step.nextButton.performClick();
        assertEquals("Check password!", ShadowToast.getTextOfLatestToast());
        // A repeat password that differs keeps the pager on step 0.
        assertEquals(0, activity.pager.getCurrentItem());

        step.repeatPassEdit.setText("secret");
        step.nextButton.performClick();
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals("Ann Lee", prefs().getString("name", null));
        assertEquals("ann", prefs().getString("username", null));
        assertEquals("secret", prefs().getString("pass", null));
    }

    @Test
    public void swipingDoesNotLeaveAStep() {
        RegisterActivity activity = registerAt(0);
        ViewPager pager = activity.pager;
        long now = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Drags from near the right edge to the left in 30 px steps, 10 ms apart, which turns the
        // page on an ordinary ViewPager. This pager must keep both its page and its scroll offset
        // at 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int x = pager.getWidth() - 40; x > 0; x -= 30) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 0, y, 0));
        idle();

        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, pager.getScrollX());
    }

    @Test
    public void ageStepTakesEighteenAndOver() {
        RegisterActivity activity = registerAt(1);
        AgeFragment step = fragment(activity, AgeFragment.class);
        // 17 keeps the pager on step 1, while 18 moves it on and is saved as "18" under age.
        step.ageEdit.setText("17");
        step.nextButton.performClick();
        assertEquals(1, activity.pager.getCurrentItem());

        step.ageEdit.setText("18");
        step.nextButton.performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals("18", prefs().getString("age", null));
    }

    @Test
    public void townStepNeedsATown() {
        RegisterActivity activity = registerAt(2);
        TownFragment step = fragment(activity, TownFragment.class);
        step.nextButton.performClick();
        assertEquals("Enter your town", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.pager.getCurrentItem());

        step.townEdit.setText("Riga");
        step.nextButton.performClick();
        assertEquals(3, activity.pager.getCurrentItem());
        assertEquals("Riga", prefs().getString("city", null));
    }

    @Test
    public void aStepIsRestoredAfterRecreationAndStillMovesOn() {
        // After recreate, the pager and its step fragment are restored on step 2, and the restored
        // step's button must still advance the new activity.
        ActivityController<RegisterActivity> controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        controller.get().pager.setCurrentItem(2);
        idle();
        RegisterActivity activity = controller.recreate().get();
        TownFragment step = fragment(activity, TownFragment.class);
        assertEquals(2, activity.pager.getCurrentItem());

        step.townEdit.setText("Riga");
        step.nextButton.performClick();
        assertEquals(3, activity.pager.getCurrentItem());
    }

    @Test
    public void photoStepNeedsAPhoto() {
        RegisterActivity activity = registerAt(3);
        // Without a photo the step shows a toast and stays on step 3.
        fragment(activity, PhotoFragment.class).nextButton.performClick();
        assertEquals("Add your photo!", ShadowToast.getTextOfLatestToast());
        assertEquals(3, activity.pager.getCurrentItem());
    }

    @Test
    public void preferencesStepTakesOneChoiceAndOpensTheMainScreen() {
        RegisterActivity activity = registerAt(4);
        PreferencesFragment step = fragment(activity, PreferencesFragment.class);
        step.nextButton.performClick();
        // With no choice made, the final step must not finish the activity.
        assertFalse(activity.isFinishing());

        step.girlsSwitch.setChecked(true);
        step.boysSwitch.setChecked(true);
        // Checking boys clears girls, so at most one choice is kept, and "Boys" is saved under
        // prefs.
        assertFalse(step.girlsSwitch.isChecked());
        step.nextButton.performClick();

        assertEquals("Boys", prefs().getString("prefs", null));
        // The last step sets the register flag that makes MainActivity show the main screen.
        assertTrue(prefs().getBoolean("register", false));
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void findListsSixPeopleWithPhotos() {
        MainActivity activity = mainScreen();
        FindFragment find = fragment(activity, FindFragment.class);

        // The list shows six people and carries one item decoration. Each person's hobbies come
        // from find.hobbies, each age lies between 19 and 25, each has a photo, and the names are
        // all different.
        assertEquals(6, find.adapter.getItemCount());
        assertEquals(1, find.recyclerView.getItemDecorationCount());
        Set<String> names = new HashSet<>();
        for (Person person : find.people) {
            assertTrue(find.hobbies.contains(person.hobbies));
            int age = Integer.parseInt(person.age);
            assertTrue(age >= 19 && age <= 25);
            assertNotNull(person.photo);
            names.add(person.name);
        }
        assertEquals(6, names.size());
        RecyclerView.ViewHolder row = find.recyclerView.findViewHolderForAdapterPosition(0);
        // Row 0 must show the first person's name.
        assertEquals(find.people.get(0).name, ((TextView) row.itemView.findViewById(R.id.nameTxt)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileShowsTheSavedValuesAndExitClearsThem() {
        prefs().edit().putString("name", "Ann Lee").putString("username", "ann").putString("city", "Riga")
                .putString("age", "25").putString("prefs", "Girls")
                .putString("photo", new File("src/main/res/drawable/img2.png").getAbsolutePath()).commit();
        MainActivity activity = mainScreen();
        activity.findViewById(R.id.profileBtn).performClick();
        UserFragment user = fragment(activity, UserFragment.class);

        assertEquals("Ann Lee", user.nameView.getText().toString());
        assertEquals("@ann", user.usernameView.getText().toString());
        assertEquals("Riga", user.locationView.getText().toString());
        assertEquals("25", user.ageView.getText().toString());
        assertEquals("Girls", user.preferencesView.getText().toString());
        assertFalse(user.photoImage.getDrawable() instanceof ColorDrawable);

        // With the permission granted, the photo button launches Pix instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        user.photoButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Pix.class.getName(), request.intent.getComponent().getClassName());
        String photo = new File("src/main/res/drawable/img3.png").getAbsolutePath();
        // The picker's result is handed back by hand, and its path must replace the saved photo.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, new ArrayList<>(List.of(photo))));
        assertEquals(photo, prefs().getString("photo", null));

        // Exit must leave no preferences and open registration.
        user.exitButton.performClick();
        assertTrue(prefs().getAll().isEmpty());
        assertStarted(activity, RegisterActivity.class);
    }
}
