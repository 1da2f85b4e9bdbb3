/*
 * Binds each Person in a list to one inflated rv_items row, showing name, hobby, age and photo in
 * a single view type.
 */
package app.onboarding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Person;

import com.supereazydating.speoiw.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Class PeopleAdapter.
 * (Adapter class for RecyclerView)
 */
public class PeopleAdapter extends RecyclerView.Adapter {

    /**
     * This is the list the caller passed, not a copy, so size and contents are read from it on
     * each bind.
     */
    public List<Person> items;

    /**
     * Constructor PeopleAdapter
     * @param items - items of rv
     */
    public PeopleAdapter(List<Person> items){
        this.items = items;
    }


    /**
     * Inner class PersonViewHolder.
     */
    public class PersonViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView, ageView, hobbiesView;
        public CircleImageView photoView;

        /**
         * Constructor PersonViewHolder
         * @param view - initialization of UI elements
         */
        public PersonViewHolder(View view){
            // Views are looked up once here, so each rebind of a recycled row only sets values.
            super(view);
            nameView = view.findViewById(R.id.nameTxt);
            ageView = view.findViewById(R.id.ageTxt);
            TextView distanceView = view.findViewById(R.id.distanceTxt);
            hobbiesView = view.findViewById(R.id.hobbiesTxt);
            photoView = view.findViewById(R.id.photoImg);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_items, parent, false);
        return new PersonViewHolder(view);      // return and pass rv_items layout to PersonViewHolder constructor
    }

    /**
     * position indexes items directly, so it must be below getItemCount. Every holder comes from
     * onCreateViewHolder as a PersonViewHolder, which makes the casts hold.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PersonViewHolder)holder).nameView.setText(items.get(position).name);
        ((PersonViewHolder)holder).hobbiesView.setText(items.get(position).hobbies);
        ((PersonViewHolder)holder).ageView.setText(items.get(position).age);
        ((PersonViewHolder)holder).photoView.setImageDrawable(items.get(position).photo);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return items.size();
    }
}
