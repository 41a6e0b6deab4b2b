/*
 * Shows every exercise of the provider's index as a multiple-choice row. Add returns the checked
 * ones in the result intent. Row i and catalogue entry i are filled in the same loop, so a checked
 * position maps straight to its exercise. The result is always RESULT_OK, even when nothing is
 * checked.
 */
package com.tortevex.common.ui.custom;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tortevex.common.workout.Exercise;
import com.tortevex.trx.R;

import app.workout.WorkoutProvider;

import java.util.ArrayList;

/**
 * Lists the exercise catalogue with check boxes; Add returns the checked exercises, in catalogue
 * order, as the "exercises" parcelable list.
 */
public class AddExercisesActivity extends AppCompatActivity {

    private final ArrayList<Exercise> catalogue = new ArrayList<Exercise>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_exercises);

        // SparseArray.valueAt walks the entries in ascending key order, so the list and the result
        // both follow that order.
        SparseArray<Exercise> index = WorkoutProvider.getInstance(this).getIndex();
        ArrayList<String> names = new ArrayList<String>();
        for (int i = 0; i < index.size(); i++) {
            catalogue.add(index.valueAt(i));
            names.add(index.valueAt(i).getName(this));
        }

        listView = findViewById(R.id.list);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        findViewById(R.id.add).setOnClickListener(v -> returnChecked());
    }

    private void returnChecked() {
        ArrayList<Exercise> checked = new ArrayList<Exercise>();
        // Unchecked rows are false in this array, and so are rows it never recorded. Checking rows
        // 0 and 2 returns catalogue entries 0 and 2, in that order.
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < catalogue.size(); i++) {
            if (positions.get(i)) {
                checked.add(catalogue.get(i));
            }
        }
        // An empty list is still returned with RESULT_OK when no row is checked.
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("exercises", checked));
        finish();
    }
}
