/*
 * Lists the stored custom workouts and is the entry point for creating, editing, scheduling and
 * deleting them. onCreate builds the repository, premium check and provider before any view
 * exists. onViewCreated then wires the add button and the adapter, and onActivityCreated loads the
 * list once the adapter is ready. The workouts list and the adapter are kept in step by hand: each
 * load or delete changes the list, then notifies the adapter and refreshes the empty view. Row
 * events come back through CustomWorkoutsListener into the package-private editWorkout,
 * openTimePicker and showItemMenu methods.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.WorkoutRepository;
import com.tortevex.trx.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.workout.WorkoutProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of user-defined custom workouts
 */
public class CustomWorkoutsFragment extends Fragment {

  /**
   * Tags results from the editor, so onActivityResult can tell them from other requests and reload
   * the list only for this one.
   */
  private static final int REQUEST_EDIT_WORKOUT = 10;

  private RecyclerView recyclerView;
  private FloatingActionButton addButton;
  private View emptyView;

  /**
   * Replaced wholesale by reloadWorkouts and changed in place by deleteWorkout; the adapter is
   * handed this same list in reloadWorkouts.
   */
  private List<CustomWorkout> workouts = new ArrayList<CustomWorkout>();
  private CustomWorkoutsAdapter adapter;

  private WorkoutRepository workoutStore;
  private BillingClient premiumStatus;
  private WorkoutProvider purchases;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_custom_workouts, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    recyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
    addButton = (FloatingActionButton)view.findViewById(R.id.fab);
    emptyView = view.findViewById(R.id.empty);

    // For example, with a free limit of 3, a non-premium user with 2 items opens the editor, while
    // one with 3 items gets the premium screen.
    addButton.setOnClickListener(v -> {
      // Premium users can always add. Others can add only while adapter.getItemCount() is below
      // getFreeWorkoutLimit(); otherwise the premium screen opens.
      if (premiumStatus.isPremium() || adapter.getItemCount() < purchases.getFreeWorkoutLimit()) {
        createWorkout();
      } else {
        openPremium();
      }
    });

    adapter = new CustomWorkoutsAdapter(getContext());
    adapter.setListener(new CustomWorkoutsListener(this));
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The load runs here rather than in onCreate because it needs the adapter and empty view,
    // which onViewCreated creates first.
    reloadWorkouts();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_EDIT_WORKOUT:
        // A cancelled or backed-out edit returns no RESULT_OK, so the list is kept as it is
        // without a fresh query.
        if (resultCode == Activity.RESULT_OK) {
          reloadWorkouts();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // All four collaborators are created here, before onViewCreated and onActivityCreated use
    // them.
    final WorkoutDatabase db = WorkoutDatabase.getInstance(getContext());
    purchases = WorkoutProvider.getInstance(getContext());
    workoutStore = new WorkoutRepository(db, purchases);
    premiumStatus = new BillingClient(getContext());
  }

  /**
   * Removes the workout from storage first, then from the local list by its index, and notifies
   * only that row so the rest of the list is not rebound.
   */
  private void deleteWorkout(final CustomWorkout workout) {
    workoutStore.delete(workout.id);
    int i = workouts.indexOf(workout);
    workouts.remove(i);
    adapter.notifyItemRemoved(i);
    updateEmptyState();
  }

  void editWorkout(CustomWorkout workout) {
    final Intent intent = new Intent(getActivity(), EditWorkoutActivity.class);
    // Uses the same "custom_workout" key that EditWorkoutFragment looks for in its arguments.
    intent.putExtra("custom_workout", workout);
    startActivityForResult(intent, REQUEST_EDIT_WORKOUT);
  }

  private void updateEmptyState() {
    // Called after every load and delete, because the adapter's item count is the only signal for
    // an empty list.
    emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
  }

  private void confirmDelete(final CustomWorkout workout) {
    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.delete);
    builder.setMessage(R.string.delete_custom_workout_confirmation);
    builder.setPositiveButton(R.string.delete, (dialog, which) -> deleteWorkout(workout));
    builder.setNegativeButton(R.string.cancel, null);
    builder.show();
  }

  void openTimePicker(CustomWorkout workout) {
    final Intent intent = new Intent(getActivity(), TimePickerActivity.class);
    intent.putExtra("custom_workout", workout);
    startActivity(intent);
  }

  private void reloadWorkouts() {
    // Replaces the list rather than merging into it, so edits saved in the editor show up in full;
    // notifyDataSetChanged follows because rows may have changed anywhere.
    workouts = workoutStore.getAll();
    adapter.setWorkouts(workouts);
    adapter.notifyDataSetChanged();
    updateEmptyState();
  }

  private void createWorkout() {
    // Starts the editor with no workout extra, so it edits a new workout; on RESULT_OK the list
    // reloads as it does after an edit.
    startActivityForResult(new Intent(getActivity(), EditWorkoutActivity.class), REQUEST_EDIT_WORKOUT);
  }

  private void openPremium() {
    startActivity(new Intent(getActivity(), PremiumActivity.class));
  }

  void showItemMenu(View view, final CustomWorkout workout) {
    final PopupMenu popupMenu = new PopupMenu(getContext(), view);

    popupMenu.inflate(R.menu.custom_workout_popup);
    popupMenu.setGravity(Gravity.END);
    // Only the delete item is handled, and it goes through a confirmation dialog; returning false
    // for any other id leaves that click unhandled.
    popupMenu.setOnMenuItemClickListener(item -> {
      switch (item.getItemId()) {
        case R.id.delete:
          confirmDelete(workout);
          return true;
      }
      return false;
    });

    popupMenu.show();
  }
}
