/*
 * Builds a demo list of six people and shows them in a vertical RecyclerView with dividers,
 * through PeopleAdapter. Each person gets a name from a fixed list, a random age, a random hobby
 * and a drawable looked up by name. All lists are rebuilt each time the view is created.
 */
package app.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Person;
import app.onboarding.adapter.PeopleAdapter;
import app.util.Strings;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.supereazydating.speoiw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FindFragment extends Fragment {

    public View rootView;
    public RecyclerView recyclerView;
    public PeopleAdapter adapter;
    public List<Person> people ;
    public List<String> names;
    public List<String> hobbies;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_find, container, false);
        people = new ArrayList<>();
        names = new ArrayList<>();
        names.add("Blanka Murielle");
        names.add("Sofija Ieva");
        names.add("Micajah Elena");
        names.add("Ambra Daina");
        names.add("Jeltsje Otobong");
        names.add("Pomare Sarina");
        names.add("Jordana Aneta");
        names.add("Regina Kirsten");
        names.add("Zhanna Jordana");
        names.add("Juliana Adela");

        hobbies = new ArrayList<>();
        hobbies.add("Music");
        hobbies.add("Cinema");
        hobbies.add("Reading");
        hobbies.add("Travels");

        recyclerView = rootView.findViewById(R.id.recyclerView);


        // i runs from 1 to 6, so the loop reads names at indexes 1 to 6 and makes six entries.
        // nextInt(7) gives 0 to 6, so ages span 19 to 25, and the hobby index runs 0 to 3. The
        // photo is the drawable in this app's package whose name Strings.format builds from "img"
        // and i.
        for (int i = 1; i < 7; i++) {
            people.add(new Person(names.get(i), String.valueOf(new Random().nextInt(7)+19),
                    "near you", hobbies.get(new Random().nextInt(hobbies.size())),
                    getResources().getDrawable(getResources().getIdentifier(Strings.format("img", i),
                            "drawable", getContext().getPackageName()))));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));    // this makes recycler view style for the list
        adapter = new PeopleAdapter(people);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        return rootView;
    }
}
