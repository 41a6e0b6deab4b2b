/*
 * Serves a fixed catalogue of suspension exercises through one shared instance per process, made
 * by getInstance from the first Context it is given. getExerciseTypes lists five sets, and each
 * set id chooses one hard-coded branch in getCandidates. Every exercise number passed to the
 * candidate helpers in those branches is a key of the SparseArray that getExerciseMap builds, so
 * the two tables must be edited together. The lists and the map are rebuilt on every call, and
 * nothing in them is cached. getRestExercise reads the rest duration through the stored Context
 * each time it runs.
 */
package app.workout;

import android.content.Context;
import android.util.SparseArray;

import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.workout.Candidate;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.WorkoutBuilder;
import com.tortevex.common.workout.ExerciseProvider;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.SuggestionSource;
import com.tortevex.trx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hard-coded exercise catalogue: the exercise map, five sets with ids 990–994, a candidate list
 * for each set, and the entry returned by getRestExercise(). The lists and the map come from literals
 * in this file, and only getRestExercise() takes a value from AppPreferences.
 */
public class WorkoutProvider extends ExerciseProvider implements SuggestionSource {

    /**
     * Created once in the constructor from the first Context. getRestExercise gets its duration
     * from the static AppPreferences.getRestDuration rather than from this instance, so changing
     * this field has no effect on the rest entry.
     */
    private AppPreferences preferences;
    /**
     * Holds the single shared provider. It is assigned only inside getInstance, and nothing in
     * this class clears it, so it lives as long as the class stays loaded.
     */
    private static WorkoutProvider instance;
    /**
     * The Context given to the first getInstance call, kept for the life of the singleton.
     * getRestExercise passes it to the preference lookup, so a Context handed to later getInstance
     * calls is never stored.
     */
    private Context context;
    /**
     * Made once per instance in the constructor, alongside the preferences object.
     */
    private WorkoutBuilder builder;

    /**
     * Creates the provider lazily on the first call and returns that same object afterwards.
     * Example: a first call with Context A and a later call with Context B both return the
     * provider built from A, and B is dropped.
     */
    public static WorkoutProvider getInstance(Context context) {
        // Only the very first call, when no instance exists yet, reaches the constructor. Every
        // later call skips it and returns the cached object.
        if (instance == null)
            instance = new WorkoutProvider(context);
        return instance;
    }

    /**
     * Private, so getInstance is the only way to get a provider, which keeps the single-instance
     * rule.
     */
    private WorkoutProvider(Context context) {
        // The parent ExerciseProvider gets the same Context first. Java requires this call before
        // any field of this class is assigned.
        super(context);
        this.context = context;
        builder = new WorkoutBuilder();
        // The preferences object is built from the same Context that the parent and the context
        // field receive.
        preferences = new AppPreferences(context);
    }

    /**
     * Builds the candidate list for one set by switching on its numeric id. Each case makes a long
     * run of helper calls in a fixed order. The first number of each call is an exercise key from
     * getExerciseMap. A set whose id matches no case gives an empty list, and a null set throws a
     * NullPointerException at set.getId().
     */
    @Override
    public List<Candidate> getCandidates(ExerciseSet set) {
        // A new list on every call, so a caller that changes the returned list does not change
        // what later calls get.
        List<Candidate> result = new ArrayList<Candidate>();

        // The case labels 990 to 994 are exactly the ids that getExerciseTypes creates. A new set
        // added there needs a matching case here, or its candidate list comes back empty.
        switch (set.getId()) {
            // 136 helper calls. The second number runs in bands: 1–9 at first, then 11–19, then
            // 21–27. Later bands mostly repeat ids from earlier bands with the second number
            // raised by 10. Example: 27 appears with 3, then 13, then 23.
            case 990:
                // The pair (1, 1) is passed again further down this case. Nothing in this method
                // removes repeated pairs, so both calls reach addCandidate.
                addCandidate(result, 1, 1);
                // Exercise 19 shows up twice in this first band, with 9 here and 1 further down.
                // An id may appear several times in a band with different second numbers.
                addCandidate(result, 19, 9);
                addCandidate(result, 24, 2);
                addCandidate(result, 27, 3);
                addCandidate(result, 29, 7);
                addCandidate(result, 119, 6);
                addCandidate(result, 7, 1);
                addCandidate(result, 2, 8);
                addCandidate(result, 15, 8);
                addCandidate(result, 31, 2);
                addCandidate(result, 13, 6);
                addCandidate(result, 10, 1);
                addCandidate(result, 8, 3);
                addCandidate(result, 14, 8);
                addCandidate(result, 16, 9);
                addCandidate(result, 18, 8);
                addCandidate(result, 19, 1);
                // First use of addCandidateWithChance. In every such call in this method the last
                // argument is 10, and the one before it is between 2 and 7. Here it is 5.
                addCandidateWithChance(result, 20, 6, 5, 10);
                addCandidate(result, 22, 3);
                addCandidate(result, 23, 4);
                addCandidateWithChance(result, 99, 2, 3, 10);
                addCandidate(result, 21, 1);
                // Exact repeat of the earlier (1, 1) call. The pair (24, 3) that follows differs
                // from the earlier (24, 2) only in its second number.
                addCandidate(result, 1, 1);
                addCandidate(result, 24, 3);
                // Exercise 107 goes through addCandidateWithChance twice in this band: first with
                // second number 7, and later with 9, both with fourth argument 4.
                addCandidateWithChance(result, 107, 7, 4, 10);
                // (71, 8) is passed here through addCandidate and again further on through
                // addCandidateWithChance with fourth argument 2. The same pair therefore reaches
                // two different helpers.
                addCandidate(result, 71, 8);
                addCandidate(result, 74, 8);
                addCandidate(result, 75, 9);
                addCandidateWithChance(result, 72, 3, 5, 10);
                addCandidate(result, 45, 1);
                addCandidateWithChance(result, 38, 3, 3, 10);
                addCandidateWithChance(result, 39, 2, 5, 10);
                addCandidateWithChance(result, 42, 3, 5, 10);
                addCandidateWithChance(result, 43, 3, 2, 10);
                addCandidate(result, 80, 2);
                addCandidateWithChance(result, 109, 3, 2, 10);
                // Exercise 46 goes through addCandidateWithChance at 5 here and through plain
                // addCandidate at 7 a few calls later. Both entries are in the band below 10.
                addCandidateWithChance(result, 46, 5, 2, 10);
                addCandidateWithChance(result, 47, 3, 4, 10);
                addCandidateWithChance(result, 49, 1, 4, 10);
                addCandidate(result, 40, 4);
                addCandidate(result, 46, 7);
                addCandidate(result, 47, 9);
                addCandidate(result, 48, 5);
                addCandidate(result, 49, 8);
                addCandidateWithChance(result, 107, 9, 4, 10);
                addCandidateWithChance(result, 71, 8, 2, 10);
                addCandidateWithChance(result, 72, 7, 4, 10);
                addCandidate(result, 74, 4);
                addCandidate(result, 75, 4);
                addCandidateWithChance(result, 43, 9, 2, 10);
                // The second band starts here, with second numbers 11 to 19. In this band every
                // call is plain addCandidate, including ids such as 20, 99 and 107 that were
                // passed with a chance value in the first band.
                addCandidate(result, 19, 19);
                addCandidate(result, 24, 12);
                addCandidate(result, 1, 11);
                addCandidate(result, 27, 13);
                addCandidate(result, 29, 17);
                addCandidate(result, 119, 16);
                addCandidate(result, 7, 11);
                addCandidate(result, 2, 18);
                addCandidate(result, 15, 18);
                addCandidate(result, 31, 12);
                addCandidate(result, 13, 16);
                addCandidate(result, 10, 11);
                addCandidate(result, 8, 13);
                addCandidate(result, 14, 18);
                addCandidate(result, 16, 19);
                addCandidate(result, 18, 18);
                addCandidate(result, 19, 11);
                // Exercise 20 comes back with 16. That is its first-band value of 6 plus 10, but
                // without the 5-of-10 arguments it had there.
                addCandidate(result, 20, 16);
                addCandidate(result, 22, 13);
                addCandidate(result, 23, 14);
                addCandidate(result, 99, 12);
                addCandidate(result, 21, 11);
                // Repeats (1, 11) from the start of this band, just as (1, 1) was repeated in the
                // first band.
                addCandidate(result, 1, 11);
                addCandidate(result, 24, 13);
                addCandidate(result, 107, 17);
                addCandidate(result, 71, 18);
                addCandidate(result, 72, 13);
                addCandidate(result, 74, 18);
                addCandidate(result, 75, 19);
                addCandidate(result, 45, 11);
                addCandidate(result, 38, 13);
                addCandidate(result, 39, 12);
                addCandidate(result, 42, 13);
                addCandidate(result, 43, 13);
                addCandidate(result, 80, 12);
                addCandidate(result, 109, 13);
                addCandidate(result, 46, 15);
                addCandidate(result, 47, 13);
                addCandidate(result, 49, 11);
                addCandidate(result, 40, 14);
                addCandidate(result, 46, 17);
                addCandidate(result, 47, 19);
                addCandidate(result, 48, 15);
                addCandidate(result, 49, 18);
                addCandidate(result, 107, 19);
                // Repeats (71, 18), which was already passed a few calls earlier in this band.
                addCandidate(result, 71, 18);
                addCandidate(result, 72, 17);
                addCandidate(result, 74, 14);
                addCandidate(result, 75, 14);
                addCandidate(result, 43, 19);
                // Third and last band for this set: 36 plain calls with second numbers 21 to 27.
                // Ids such as 14, 16 and 18 that are in the earlier bands do not come back here.
                addCandidate(result, 24, 22);
                addCandidate(result, 1, 21);
                addCandidate(result, 27, 23);
                addCandidate(result, 29, 27);
                addCandidate(result, 119, 26);
                addCandidate(result, 7, 21);
                addCandidate(result, 31, 22);
                addCandidate(result, 13, 26);
                addCandidate(result, 10, 21);
                addCandidate(result, 8, 23);
                addCandidate(result, 19, 21);
                addCandidate(result, 20, 26);
                addCandidate(result, 22, 23);
                addCandidate(result, 23, 24);
                addCandidate(result, 99, 22);
                addCandidate(result, 21, 21);
                // Repeats (1, 21), which opens this band.
                addCandidate(result, 1, 21);
                addCandidate(result, 24, 23);
                addCandidate(result, 107, 27);
                addCandidate(result, 72, 23);
                addCandidate(result, 45, 21);
                addCandidate(result, 38, 23);
                addCandidate(result, 39, 22);
                addCandidate(result, 42, 23);
                addCandidate(result, 43, 23);
                addCandidate(result, 80, 22);
                addCandidate(result, 109, 23);
                addCandidate(result, 46, 25);
                addCandidate(result, 47, 23);
                addCandidate(result, 49, 21);
                addCandidate(result, 40, 24);
                addCandidate(result, 46, 27);
                addCandidate(result, 48, 25);
                // The band ends with 72, 74 and 75, so no second number for this set goes above
                // 27.
                addCandidate(result, 72, 27);
                addCandidate(result, 74, 24);
                addCandidate(result, 75, 24);
                // Without this break, control would fall into the 991 case and add its calls to
                // this list too.
                break;
            // 131 calls in four bands with second numbers 1–10, 11–20, 21–30 and 31–35. Each id
            // keeps its offset from band to band. Example: 36 appears with 4, 14, 24 and 34.
            case 991:
                // Exercise 45 goes through addCandidateWithChance in the first and third bands
                // (fourth arguments 3 and 2) and through plain addCandidate in the second and
                // fourth bands.
                addCandidateWithChance(result, 45, 1, 3, 10);
                addCandidate(result, 36, 4);
                addCandidate(result, 37, 2);
                addCandidateWithChance(result, 43, 3, 2, 10);
                addCandidateWithChance(result, 42, 1, 5, 10);
                addCandidate(result, 38, 1);
                addCandidateWithChance(result, 39, 3, 3, 10);
                addCandidate(result, 41, 5);
                addCandidate(result, 69, 5);
                // Exercise 40 has the chance form only here, with 4 of 10. Its later entries at
                // 14, 24 and 34 are plain calls.
                addCandidateWithChance(result, 40, 4, 4, 10);
                addCandidate(result, 79, 7);
                addCandidate(result, 80, 6);
                addCandidate(result, 81, 7);
                addCandidate(result, 82, 6);
                addCandidate(result, 83, 7);
                // 108 is passed with 3 of 10 in the first band. In the later bands it comes back
                // only as plain calls at 16 and 26.
                addCandidateWithChance(result, 108, 6, 3, 10);
                addCandidate(result, 109, 1);
                addCandidateWithChance(result, 46, 4, 2, 10);
                addCandidateWithChance(result, 47, 4, 4, 10);
                addCandidateWithChance(result, 48, 6, 3, 10);
                addCandidateWithChance(result, 49, 1, 5, 10);
                addCandidate(result, 97, 6);
                addCandidate(result, 3, 6);
                addCandidate(result, 4, 6);
                addCandidate(result, 63, 7);
                addCandidate(result, 12, 6);
                addCandidate(result, 86, 9);
                addCandidate(result, 84, 9);
                addCandidateWithChance(result, 85, 9, 3, 10);
                addCandidate(result, 44, 8);
                addCandidate(result, 50, 8);
                addCandidate(result, 51, 8);
                addCandidate(result, 53, 8);
                addCandidate(result, 52, 8);
                addCandidate(result, 54, 9);
                addCandidateWithChance(result, 118, 9, 3, 10);
                // Second number 10 is used only by these last three ids, 34, 94 and 56, which
                // close the first band. In later bands the same three ids close each band with 20
                // and then 30.
                addCandidate(result, 34, 10);
                addCandidate(result, 94, 10);
                addCandidate(result, 56, 10);
                // Second band: the ids of the first band are repeated with 10 added to the second
                // number, all through plain addCandidate. The order is close to the first band,
                // but 45 moves later.
                addCandidate(result, 36, 14);
                addCandidate(result, 37, 12);
                addCandidate(result, 43, 13);
                addCandidate(result, 42, 11);
                addCandidate(result, 38, 11);
                addCandidate(result, 39, 13);
                addCandidate(result, 41, 15);
                addCandidate(result, 45, 11);
                addCandidate(result, 69, 15);
                addCandidate(result, 40, 14);
                addCandidate(result, 79, 17);
                addCandidate(result, 80, 16);
                addCandidate(result, 81, 17);
                addCandidate(result, 82, 16);
                addCandidate(result, 83, 17);
                addCandidate(result, 108, 16);
                addCandidate(result, 109, 11);
                addCandidate(result, 46, 14);
                addCandidate(result, 47, 14);
                addCandidate(result, 48, 16);
                addCandidate(result, 49, 11);
                addCandidate(result, 97, 16);
                addCandidate(result, 3, 16);
                addCandidate(result, 4, 16);
                addCandidate(result, 63, 17);
                addCandidate(result, 12, 16);
                addCandidate(result, 86, 19);
                addCandidate(result, 84, 19);
                addCandidate(result, 85, 19);
                addCandidate(result, 44, 18);
                addCandidate(result, 50, 18);
                addCandidate(result, 51, 18);
                addCandidate(result, 53, 18);
                addCandidate(result, 52, 18);
                addCandidate(result, 54, 19);
                addCandidate(result, 118, 19);
                addCandidate(result, 34, 20);
                addCandidate(result, 94, 20);
                addCandidate(result, 56, 20);
                addCandidate(result, 36, 24);
                addCandidate(result, 37, 22);
                addCandidate(result, 43, 23);
                // In the third band, 42, 38, 39, 41 and 45 go back to addCandidateWithChance, with
                // fourth arguments 4, 3, 3, 3 and 2. The rest of the band stays plain.
                addCandidateWithChance(result, 42, 21, 4, 10);
                addCandidateWithChance(result, 38, 21, 3, 10);
                addCandidateWithChance(result, 39, 23, 3, 10);
                addCandidateWithChance(result, 41, 25, 3, 10);
                addCandidateWithChance(result, 45, 21, 2, 10);
                addCandidate(result, 69, 25);
                addCandidate(result, 40, 24);
                addCandidate(result, 79, 27);
                addCandidate(result, 80, 26);
                addCandidate(result, 81, 27);
                addCandidate(result, 82, 26);
                addCandidate(result, 83, 27);
                addCandidate(result, 108, 26);
                addCandidate(result, 109, 21);
                addCandidate(result, 46, 24);
                addCandidate(result, 47, 24);
                addCandidate(result, 48, 26);
                addCandidate(result, 49, 21);
                addCandidate(result, 97, 26);
                addCandidate(result, 3, 26);
                addCandidate(result, 4, 26);
                addCandidate(result, 63, 27);
                addCandidate(result, 12, 26);
                addCandidate(result, 86, 29);
                addCandidate(result, 84, 29);
                addCandidate(result, 85, 29);
                addCandidate(result, 44, 28);
                addCandidate(result, 50, 28);
                addCandidate(result, 51, 28);
                addCandidate(result, 53, 28);
                addCandidate(result, 52, 28);
                addCandidate(result, 54, 29);
                addCandidate(result, 118, 29);
                addCandidate(result, 34, 30);
                addCandidate(result, 94, 30);
                addCandidate(result, 56, 30);
                // The fourth band has only 14 calls, all plain, covering 36–43, 45, 69, 40, 109,
                // 46, 47 and 49. The highest second number for this set is 35.
                addCandidate(result, 36, 34);
                addCandidate(result, 37, 32);
                addCandidate(result, 43, 33);
                addCandidate(result, 42, 31);
                addCandidate(result, 38, 31);
                addCandidate(result, 39, 33);
                addCandidate(result, 41, 35);
                addCandidate(result, 45, 31);
                addCandidate(result, 69, 35);
                addCandidate(result, 40, 34);
                addCandidate(result, 109, 31);
                addCandidate(result, 46, 34);
                addCandidate(result, 47, 34);
                addCandidate(result, 49, 31);
                // Ends the 991 branch so that the 992 calls are not added after it.
                break;
            // 129 calls in five bands: 1–9, 11–19, 21–29, 31–39 and 41–43. Several ids appear
            // twice within one band. Example: 27 with 1 and with 6 in the first band, then with 11
            // and 16 in the next.
            case 992:
                // Exercise 30 appears at 3 and again at 7 in this band. The pairs then move by 10
                // per band: 13 and 17, then 23 and 27, and so on.
                addCandidate(result, 30, 3);
                addCandidate(result, 27, 1);
                addCandidate(result, 1, 1);
                addCandidate(result, 24, 1);
                addCandidate(result, 2, 2);
                addCandidate(result, 5, 6);
                addCandidate(result, 26, 6);
                addCandidate(result, 29, 1);
                // 64 and 65 are passed with a chance value in the first three bands, 64 with 6, 7,
                // 7 and 65 with 6, 6, 6, and as plain calls in the fourth band.
                addCandidateWithChance(result, 64, 3, 6, 10);
                addCandidate(result, 28, 5);
                addCandidate(result, 93, 3);
                addCandidateWithChance(result, 65, 5, 6, 10);
                addCandidate(result, 27, 6);
                addCandidate(result, 24, 6);
                addCandidate(result, 30, 7);
                addCandidate(result, 2, 9);
                // Exercise 72 goes through addCandidateWithChance twice in this band, at 1 with 3
                // of 10 and at 7 with 6 of 10. In later bands the same offsets are passed as plain
                // calls.
                addCandidateWithChance(result, 72, 1, 3, 10);
                addCandidate(result, 74, 1);
                addCandidate(result, 107, 2);
                // 70 and 71 also get chance arguments only in this first band: 2 of 10 for 70 and
                // 4 of 10 for 71.
                addCandidateWithChance(result, 70, 3, 2, 10);
                addCandidate(result, 73, 5);
                addCandidate(result, 75, 2);
                addCandidateWithChance(result, 71, 4, 4, 10);
                addCandidateWithChance(result, 72, 7, 6, 10);
                addCandidate(result, 74, 7);
                addCandidate(result, 107, 9);
                // 89, 113 and 6 all close the first band at 8. Each later band repeats them at 18,
                // 28 and 38.
                addCandidate(result, 89, 8);
                addCandidate(result, 113, 8);
                addCandidate(result, 6, 8);
                // The second band starts. It covers the first band's ids with 10 added. Here 65 is
                // listed before 64, the reverse of the first band's order.
                addCandidate(result, 27, 11);
                addCandidate(result, 1, 11);
                addCandidate(result, 30, 13);
                addCandidate(result, 24, 11);
                addCandidate(result, 2, 12);
                addCandidate(result, 5, 16);
                addCandidate(result, 26, 16);
                addCandidate(result, 29, 11);
                addCandidateWithChance(result, 65, 15, 6, 10);
                addCandidateWithChance(result, 64, 13, 7, 10);
                addCandidate(result, 28, 15);
                addCandidate(result, 93, 13);
                addCandidate(result, 27, 16);
                addCandidate(result, 24, 16);
                addCandidate(result, 30, 17);
                addCandidate(result, 2, 19);
                addCandidate(result, 72, 11);
                addCandidate(result, 74, 11);
                addCandidate(result, 107, 12);
                addCandidate(result, 70, 13);
                addCandidate(result, 73, 15);
                addCandidate(result, 75, 12);
                addCandidate(result, 71, 14);
                addCandidate(result, 72, 17);
                addCandidate(result, 74, 17);
                addCandidate(result, 107, 19);
                addCandidate(result, 89, 18);
                addCandidate(result, 113, 18);
                addCandidate(result, 6, 18);
                // Third band, 21 to 29. It is the last band where 64 and 65 still go through
                // addCandidateWithChance.
                addCandidate(result, 27, 21);
                addCandidate(result, 1, 21);
                addCandidate(result, 30, 23);
                addCandidate(result, 24, 21);
                addCandidate(result, 2, 22);
                addCandidate(result, 5, 26);
                addCandidate(result, 26, 26);
                addCandidate(result, 29, 21);
                addCandidateWithChance(result, 64, 23, 7, 10);
                addCandidateWithChance(result, 65, 25, 6, 10);
                addCandidate(result, 28, 25);
                addCandidate(result, 93, 23);
                addCandidate(result, 27, 26);
                addCandidate(result, 24, 26);
                addCandidate(result, 30, 27);
                addCandidate(result, 2, 29);
                addCandidate(result, 72, 21);
                addCandidate(result, 74, 21);
                addCandidate(result, 107, 22);
                addCandidate(result, 70, 23);
                addCandidate(result, 73, 25);
                addCandidate(result, 75, 22);
                addCandidate(result, 71, 24);
                addCandidate(result, 72, 27);
                addCandidate(result, 74, 27);
                addCandidate(result, 107, 29);
                addCandidate(result, 89, 28);
                addCandidate(result, 113, 28);
                addCandidate(result, 6, 28);
                // Fourth band, 31 to 39. All calls are plain, and the ids follow the same order as
                // the third band.
                addCandidate(result, 27, 31);
                addCandidate(result, 1, 31);
                addCandidate(result, 30, 33);
                addCandidate(result, 24, 31);
                addCandidate(result, 2, 32);
                addCandidate(result, 5, 36);
                addCandidate(result, 26, 36);
                addCandidate(result, 29, 31);
                addCandidate(result, 64, 33);
                addCandidate(result, 65, 35);
                addCandidate(result, 28, 35);
                addCandidate(result, 93, 33);
                addCandidate(result, 27, 36);
                addCandidate(result, 24, 36);
                addCandidate(result, 30, 37);
                addCandidate(result, 2, 39);
                addCandidate(result, 72, 31);
                addCandidate(result, 74, 31);
                addCandidate(result, 107, 32);
                addCandidate(result, 70, 33);
                addCandidate(result, 73, 35);
                addCandidate(result, 75, 32);
                addCandidate(result, 71, 34);
                addCandidate(result, 72, 37);
                addCandidate(result, 74, 37);
                addCandidate(result, 107, 39);
                addCandidate(result, 89, 38);
                addCandidate(result, 113, 38);
                addCandidate(result, 6, 38);
                // The fifth band has 13 calls with second numbers 41–43. 5, 26, 65, 28, 73, 71,
                // 89, 113 and 6 have no entry here, so their highest values are in the 30s.
                addCandidate(result, 27, 41);
                addCandidate(result, 1, 41);
                addCandidate(result, 30, 43);
                addCandidate(result, 24, 41);
                addCandidate(result, 2, 42);
                addCandidate(result, 29, 41);
                addCandidate(result, 64, 43);
                addCandidate(result, 93, 43);
                addCandidate(result, 72, 41);
                addCandidate(result, 74, 41);
                addCandidate(result, 107, 42);
                addCandidate(result, 70, 43);
                addCandidate(result, 75, 42);
                // Ends the 992 branch before the 993 calls.
                break;
            // Only plain addCandidate calls, 165 in all. A block of 29 pairs is repeated five
            // times, with 10 added to each second number per block, followed by the first 20 pairs
            // of that block with 50 added. Example: exercise 10 appears with 1, 11, 21, 31, 41 and
            // 51.
            case 993:
                addCandidate(result, 10, 1);
                addCandidate(result, 7, 1);
                addCandidate(result, 31, 2);
                addCandidate(result, 8, 4);
                // Exercise 9 has the largest offset in the block, 8. Its values are therefore 8,
                // 18, 28, 38, 48 and 58, and 58 is the highest second number in this case.
                addCandidate(result, 9, 8);
                addCandidate(result, 15, 3);
                addCandidate(result, 32, 5);
                addCandidate(result, 33, 7);
                addCandidate(result, 56, 7);
                addCandidate(result, 62, 6);
                addCandidate(result, 90, 7);
                addCandidate(result, 92, 4);
                addCandidate(result, 93, 5);
                addCandidate(result, 26, 6);
                addCandidate(result, 60, 4);
                addCandidate(result, 64, 7);
                addCandidate(result, 1, 3);
                addCandidate(result, 2, 5);
                addCandidate(result, 5, 7);
                addCandidate(result, 65, 7);
                // 49, 47, 46 and 48 sit at offsets 1, 1, 2 and 2. They appear only in the first
                // five blocks, so their highest values are 41 and 42.
                addCandidate(result, 49, 1);
                addCandidate(result, 47, 1);
                addCandidate(result, 46, 2);
                addCandidate(result, 48, 2);
                addCandidate(result, 89, 9);
                addCandidate(result, 6, 9);
                addCandidate(result, 95, 8);
                addCandidate(result, 96, 8);
                addCandidate(result, 118, 9);
                // Second block: the same 29 ids in the same order as the first block, each second
                // number raised by 10.
                addCandidate(result, 10, 11);
                addCandidate(result, 7, 11);
                addCandidate(result, 31, 12);
                addCandidate(result, 8, 14);
                addCandidate(result, 9, 18);
                addCandidate(result, 15, 13);
                addCandidate(result, 32, 15);
                addCandidate(result, 33, 17);
                addCandidate(result, 56, 17);
                addCandidate(result, 62, 16);
                addCandidate(result, 90, 17);
                addCandidate(result, 92, 14);
                addCandidate(result, 93, 15);
                addCandidate(result, 26, 16);
                addCandidate(result, 60, 14);
                addCandidate(result, 64, 17);
                addCandidate(result, 1, 13);
                addCandidate(result, 2, 15);
                addCandidate(result, 5, 17);
                addCandidate(result, 65, 17);
                addCandidate(result, 49, 11);
                addCandidate(result, 47, 11);
                addCandidate(result, 46, 12);
                addCandidate(result, 48, 12);
                addCandidate(result, 89, 19);
                addCandidate(result, 6, 19);
                addCandidate(result, 95, 18);
                addCandidate(result, 96, 18);
                addCandidate(result, 118, 19);
                // Third block, again the same order, with second numbers from 21 to 29.
                addCandidate(result, 10, 21);
                addCandidate(result, 7, 21);
                addCandidate(result, 31, 22);
                addCandidate(result, 8, 24);
                addCandidate(result, 9, 28);
                addCandidate(result, 15, 23);
                addCandidate(result, 32, 25);
                addCandidate(result, 33, 27);
                addCandidate(result, 56, 27);
                addCandidate(result, 62, 26);
                addCandidate(result, 90, 27);
                addCandidate(result, 92, 24);
                addCandidate(result, 93, 25);
                addCandidate(result, 26, 26);
                addCandidate(result, 60, 24);
                addCandidate(result, 64, 27);
                addCandidate(result, 1, 23);
                addCandidate(result, 2, 25);
                addCandidate(result, 5, 27);
                addCandidate(result, 65, 27);
                addCandidate(result, 49, 21);
                addCandidate(result, 47, 21);
                addCandidate(result, 46, 22);
                addCandidate(result, 48, 22);
                addCandidate(result, 89, 29);
                addCandidate(result, 6, 29);
                addCandidate(result, 95, 28);
                addCandidate(result, 96, 28);
                addCandidate(result, 118, 29);
                // Fourth block, with second numbers from 31 to 39.
                addCandidate(result, 10, 31);
                addCandidate(result, 7, 31);
                addCandidate(result, 31, 32);
                addCandidate(result, 8, 34);
                addCandidate(result, 9, 38);
                addCandidate(result, 15, 33);
                addCandidate(result, 32, 35);
                addCandidate(result, 33, 37);
                addCandidate(result, 56, 37);
                addCandidate(result, 62, 36);
                addCandidate(result, 90, 37);
                addCandidate(result, 92, 34);
                addCandidate(result, 93, 35);
                addCandidate(result, 26, 36);
                addCandidate(result, 60, 34);
                addCandidate(result, 64, 37);
                addCandidate(result, 1, 33);
                addCandidate(result, 2, 35);
                addCandidate(result, 5, 37);
                addCandidate(result, 65, 37);
                addCandidate(result, 49, 31);
                addCandidate(result, 47, 31);
                addCandidate(result, 46, 32);
                addCandidate(result, 48, 32);
                addCandidate(result, 89, 39);
                addCandidate(result, 6, 39);
                addCandidate(result, 95, 38);
                addCandidate(result, 96, 38);
                addCandidate(result, 118, 39);
                // Fifth block, with second numbers from 41 to 49. It is the last block that still
                // includes 49, 47, 46, 48, 89, 6, 95, 96 and 118.
                addCandidate(result, 10, 41);
                addCandidate(result, 7, 41);
                addCandidate(result, 31, 42);
                addCandidate(result, 8, 44);
                addCandidate(result, 9, 48);
                addCandidate(result, 15, 43);
                addCandidate(result, 32, 45);
                addCandidate(result, 33, 47);
                addCandidate(result, 56, 47);
                addCandidate(result, 62, 46);
                addCandidate(result, 90, 47);
                addCandidate(result, 92, 44);
                addCandidate(result, 93, 45);
                addCandidate(result, 26, 46);
                addCandidate(result, 60, 44);
                addCandidate(result, 64, 47);
                addCandidate(result, 1, 43);
                addCandidate(result, 2, 45);
                addCandidate(result, 5, 47);
                addCandidate(result, 65, 47);
                addCandidate(result, 49, 41);
                addCandidate(result, 47, 41);
                addCandidate(result, 46, 42);
                addCandidate(result, 48, 42);
                addCandidate(result, 89, 49);
                addCandidate(result, 6, 49);
                addCandidate(result, 95, 48);
                addCandidate(result, 96, 48);
                addCandidate(result, 118, 49);
                // The final block stops after exercise 65, the twentieth pair. The nine ids from
                // 49 through 118 therefore get no value in the 51–59 range.
                addCandidate(result, 10, 51);
                addCandidate(result, 7, 51);
                addCandidate(result, 31, 52);
                addCandidate(result, 8, 54);
                addCandidate(result, 9, 58);
                addCandidate(result, 15, 53);
                addCandidate(result, 32, 55);
                addCandidate(result, 33, 57);
                addCandidate(result, 56, 57);
                addCandidate(result, 62, 56);
                addCandidate(result, 90, 57);
                addCandidate(result, 92, 54);
                addCandidate(result, 93, 55);
                addCandidate(result, 26, 56);
                addCandidate(result, 60, 54);
                addCandidate(result, 64, 57);
                addCandidate(result, 1, 53);
                addCandidate(result, 2, 55);
                addCandidate(result, 5, 57);
                addCandidate(result, 65, 57);
                // Ends the 993 branch so that the 994 calls are not added.
                break;
            // 126 calls in three bands of 42, with second numbers 1–9, 11–19 and 21–29. Each band
            // lists the same ids in the same order, each second number 10 higher than in the band
            // before.
            case 994:
                // 19 and 24 each appear twice per band, at 1 and 9. In the next band they appear
                // at 11 and 19.
                addCandidate(result, 19, 1);
                addCandidate(result, 12, 3);
                addCandidate(result, 13, 3);
                addCandidate(result, 14, 3);
                addCandidate(result, 16, 3);
                addCandidate(result, 18, 2);
                // Exercise 20 is the only id that goes through addCandidateWithChance in all three
                // bands, with 5 of 10 each time. 21, 73 and 107 get the chance form only in this
                // first band.
                addCandidateWithChance(result, 20, 2, 5, 10);
                addCandidateWithChance(result, 21, 1, 3, 10);
                addCandidate(result, 22, 1);
                addCandidate(result, 23, 2);
                addCandidate(result, 24, 1);
                addCandidate(result, 28, 7);
                addCandidate(result, 57, 5);
                addCandidate(result, 58, 5);
                addCandidate(result, 59, 8);
                addCandidate(result, 60, 4);
                addCandidate(result, 97, 4);
                addCandidate(result, 99, 1);
                addCandidate(result, 91, 9);
                addCandidate(result, 93, 5);
                addCandidate(result, 114, 4);
                addCandidate(result, 119, 2);
                addCandidate(result, 19, 9);
                addCandidate(result, 24, 9);
                addCandidate(result, 72, 1);
                addCandidate(result, 75, 3);
                addCandidate(result, 70, 4);
                addCandidate(result, 74, 1);
                addCandidate(result, 71, 2);
                addCandidateWithChance(result, 73, 4, 5, 10);
                addCandidateWithChance(result, 107, 2, 3, 10);
                addCandidate(result, 17, 8);
                addCandidate(result, 55, 9);
                addCandidate(result, 78, 9);
                addCandidate(result, 96, 9);
                addCandidate(result, 111, 8);
                addCandidate(result, 112, 8);
                addCandidate(result, 113, 9);
                addCandidate(result, 77, 9);
                addCandidate(result, 51, 8);
                addCandidate(result, 52, 9);
                addCandidate(result, 76, 9);
                // Second band: 21, 73 and 107, which had chance arguments above, are now plain
                // calls at 11, 14 and 12.
                addCandidate(result, 19, 11);
                addCandidate(result, 12, 13);
                addCandidate(result, 13, 13);
                addCandidate(result, 14, 13);
                addCandidate(result, 16, 13);
                addCandidate(result, 18, 12);
                addCandidateWithChance(result, 20, 12, 5, 10);
                addCandidate(result, 21, 11);
                addCandidate(result, 22, 11);
                addCandidate(result, 23, 12);
                addCandidate(result, 24, 11);
                addCandidate(result, 28, 17);
                addCandidate(result, 57, 15);
                addCandidate(result, 58, 15);
                addCandidate(result, 59, 18);
                addCandidate(result, 60, 14);
                addCandidate(result, 97, 14);
                addCandidate(result, 99, 11);
                addCandidate(result, 91, 19);
                addCandidate(result, 93, 15);
                addCandidate(result, 114, 14);
                addCandidate(result, 119, 12);
                addCandidate(result, 19, 19);
                addCandidate(result, 24, 19);
                addCandidate(result, 72, 11);
                addCandidate(result, 75, 13);
                addCandidate(result, 70, 14);
                addCandidate(result, 74, 11);
                addCandidate(result, 71, 12);
                addCandidate(result, 73, 14);
                addCandidate(result, 107, 12);
                addCandidate(result, 17, 18);
                addCandidate(result, 55, 19);
                addCandidate(result, 78, 19);
                addCandidate(result, 96, 19);
                addCandidate(result, 111, 18);
                addCandidate(result, 112, 18);
                addCandidate(result, 113, 19);
                addCandidate(result, 77, 19);
                addCandidate(result, 51, 18);
                addCandidate(result, 52, 19);
                addCandidate(result, 76, 19);
                // Third and last band for this set, so the highest second number for 994 is 29.
                addCandidate(result, 19, 21);
                addCandidate(result, 12, 23);
                addCandidate(result, 13, 23);
                addCandidate(result, 14, 23);
                addCandidate(result, 16, 23);
                addCandidate(result, 18, 22);
                addCandidateWithChance(result, 20, 22, 5, 10);
                addCandidate(result, 21, 21);
                addCandidate(result, 22, 21);
                addCandidate(result, 23, 22);
                addCandidate(result, 24, 21);
                addCandidate(result, 28, 27);
                addCandidate(result, 57, 25);
                addCandidate(result, 58, 25);
                addCandidate(result, 59, 28);
                addCandidate(result, 60, 24);
                addCandidate(result, 97, 24);
                addCandidate(result, 99, 21);
                addCandidate(result, 91, 29);
                addCandidate(result, 93, 25);
                addCandidate(result, 114, 24);
                addCandidate(result, 119, 22);
                addCandidate(result, 19, 29);
                addCandidate(result, 24, 29);
                addCandidate(result, 72, 21);
                addCandidate(result, 75, 23);
                addCandidate(result, 70, 24);
                addCandidate(result, 74, 21);
                addCandidate(result, 71, 22);
                addCandidate(result, 73, 24);
                addCandidate(result, 107, 22);
                addCandidate(result, 17, 28);
                addCandidate(result, 55, 29);
                addCandidate(result, 78, 29);
                addCandidate(result, 96, 29);
                addCandidate(result, 111, 28);
                addCandidate(result, 112, 28);
                addCandidate(result, 113, 29);
                addCandidate(result, 77, 29);
                addCandidate(result, 51, 28);
                addCandidate(result, 52, 29);
                addCandidate(result, 76, 29);
                break;
            // An id with no case leaves the list empty, and the method returns that empty list
            // rather than throwing.
            default:
                break;
        }

        // Returns the newly built list, which the switch filled for the matching set id or left
        // empty for any other id.
        return result;
    }

    /**
     * Builds the rest entry on every call with the four-argument Exercise constructor, using
     * R.string.rest, the tx120_rest raw resource, the current duration and true. Because the
     * duration is read each time, a changed preference takes effect on the next call.
     */
    @Override
    public Exercise getRestExercise() {
        // Reads the duration through the static AppPreferences.getRestDuration, using the Context
        // captured by the first getInstance call.
        final int duration = AppPreferences.getRestDuration(context);
        return new Exercise(R.string.rest, R.raw.tx120_rest, duration, true);
    }

    /**
     * A constant 1, however many sets or exercises this provider lists.
     */
    @Override
    public int getLevelCount() {
        return 1;
    }

    /**
     * A constant 45, fixed in code rather than read from preferences. It is a separate value from
     * the 30 that every entry in getExerciseMap receives.
     */
    @Override
    public int getDefaultDuration() {
        return 45;
    }

    /**
     * Builds a new list on each call, with the five sets in id order 990 to 994. Each id here has
     * a matching case in getCandidates, so none of these sets gets an empty candidate list.
     */
    @Override
    public List<ExerciseSet> getExerciseTypes() {
        List<ExerciseSet> result = new ArrayList<ExerciseSet>();

        result.add(new ExerciseSet(990, R.string.full_body, R.drawable.wsetimg_full_body, false));
        result.add(new ExerciseSet(991, R.string.core_strengthening, R.drawable.wsetimg_core, false));
        result.add(new ExerciseSet(992, R.string.shoulder_and_back, R.drawable.wsetimg_back_and_shoulders, false));
        result.add(new ExerciseSet(993, R.string.upper_body, R.drawable.wsetimg_upper_body, false));
        // Of the five sets, only this one passes true as the last constructor argument. The other
        // four pass false.
        result.add(new ExerciseSet(994, R.string.lower_body, R.drawable.wsetimg_lower_body, true));

        return result;
    }

    /**
     * Builds a new SparseArray of 98 entries on every call, keyed by exercise number. The keys
     * have gaps: 11, 25, 35, 61, 66–68, 87–88, 98, 100–106, 110 and 115–117. Looking up one of
     * these with SparseArray.get returns null.
     */
    @Override
    protected SparseArray<Exercise> getExerciseMap() {
        // Keys are put in ascending order. SparseArray keeps its keys sorted, so each put is added
        // at the end of the key array.
        SparseArray<Exercise> result = new SparseArray<Exercise>();

        // Argument pattern for every entry: three resources named after the key (tx1_ here), a
        // first c-prefixed string, a second c-prefixed string or 0, the same p-prefixed string,
        // 30, a flag, a number from 4 to 10, and 0.
        result.put(1, new Exercise(R.string.tx1_twisted_grip_row, R.raw.tx1_twisted_grip_row, R.drawable.tx1_twisted_grip_row, R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(2, new Exercise(R.string.tx2_neutral_grip_row, R.raw.tx2_neutral_grip_row, R.drawable.tx2_neutral_grip_row, R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        // First entry with the flag set to true and 0 as the second category, the form used when
        // an exercise has only one c-prefixed string.
        result.put(3, new Exercise(R.string.tx3_hip_throw, R.raw.tx3_hip_throw, R.drawable.tx3_hip_throw, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(4, new Exercise(R.string.tx4_hip_throw_with_rotation, R.raw.tx4_hip_throw_with_rotation, R.drawable.tx4_hip_throw_with_rotation, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(5, new Exercise(R.string.tx5_angled_pullup, R.raw.tx5_angled_pullup, R.drawable.tx5_angled_pullup, R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(6, new Exercise(R.string.tx6_one_arm_row, R.raw.tx6_one_arm_row, R.drawable.tx6_one_arm_row, R.string.cupper_body, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        result.put(7, new Exercise(R.string.tx7_bicep_curls, R.raw.tx7_bicep_curls, R.drawable.tx7_bicep_curls, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(8, new Exercise(R.string.tx8_bicep_curls_nakejgrip, R.raw.tx8_bicep_curls_nakejgrip, R.drawable.tx8_bicep_curls_nakejgrip, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(9, new Exercise(R.string.tx9_bicep_hug, R.raw.tx9_bicep_hug, R.drawable.tx9_bicep_hug, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(10, new Exercise(R.string.tx10_chest_hug, R.raw.tx10_chest_hug, R.drawable.tx10_chest_hug, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 9, 0));
        // Key 11 is not defined, so the map moves straight from 10 to 12. No candidate list above
        // passes 11.
        result.put(12, new Exercise(R.string.tx12_front_kick, R.raw.tx12_front_kick, R.drawable.tx12_front_kick, R.string.clegs, R.string.ccore, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(13, new Exercise(R.string.tx13_knee_up_lunge, R.raw.tx13_knee_up_lunge, R.drawable.tx13_knee_up_lunge, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        result.put(14, new Exercise(R.string.tx14_rear_lunges, R.raw.tx14_rear_lunges, R.drawable.tx14_rear_lunges, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(15, new Exercise(R.string.tx15_upper_chest_hug, R.raw.tx15_upper_chest_hug, R.drawable.tx15_upper_chest_hug, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(16, new Exercise(R.string.tx16_lunge_up, R.raw.tx16_lunge_up, R.drawable.tx16_lunge_up, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        result.put(17, new Exercise(R.string.tx17_one_arm_lunge, R.raw.tx17_one_arm_lunge, R.drawable.tx17_one_arm_lunge, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(18, new Exercise(R.string.tx18_wide_lunge, R.raw.tx18_wide_lunge, R.drawable.tx18_wide_lunge, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        result.put(19, new Exercise(R.string.tx19_wide_squat, R.raw.tx19_wide_squat, R.drawable.tx19_wide_squat, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(20, new Exercise(R.string.tx20_one_leg_squat, R.raw.tx20_one_leg_squat, R.drawable.tx20_one_leg_squat, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        result.put(21, new Exercise(R.string.tx21_jump_squat, R.raw.tx21_jump_squat, R.drawable.tx21_jump_squat, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(22, new Exercise(R.string.tx22_squats, R.raw.tx22_squats, R.drawable.tx22_squats, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(23, new Exercise(R.string.tx23_side_to_side_lunge, R.raw.tx23_side_to_side_lunge, R.drawable.tx23_side_to_side_lunge, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(24, new Exercise(R.string.tx24_squat_extension, R.raw.tx24_squat_extension, R.drawable.tx24_squat_extension, R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(26, new Exercise(R.string.tx26_front_raises, R.raw.tx26_front_raises, R.drawable.tx26_front_raises, R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(27, new Exercise(R.string.tx27_overhead_press, R.raw.tx27_overhead_press, R.drawable.tx27_overhead_press, R.string.cback_and_shoulders, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(28, new Exercise(R.string.tx28_upper_back_squat, R.raw.tx28_upper_back_squat, R.drawable.tx28_upper_back_squat, R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(29, new Exercise(R.string.tx29_l_extension, R.raw.tx29_l_extension, R.drawable.tx29_l_extension, R.string.cback_and_shoulders, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(30, new Exercise(R.string.tx30_t_extension, R.raw.tx30_t_extension, R.drawable.tx30_t_extension, R.string.cback_and_shoulders, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(31, new Exercise(R.string.tx31_tricep_extension, R.raw.tx31_tricep_extension, R.drawable.tx31_tricep_extension, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(32, new Exercise(R.string.tx32_supinated_tricep_extension, R.raw.tx32_supinated_tricep_extension, R.drawable.tx32_supinated_tricep_extension, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(33, new Exercise(R.string.tx33_tricep_pulls, R.raw.tx33_tricep_pulls, R.drawable.tx33_tricep_pulls, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(34, new Exercise(R.string.tx34_rotation_resistance, R.raw.tx34_rotation_resistance, R.drawable.tx34_rotation_resistance, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(36, new Exercise(R.string.tx36_side_plank_raises, R.raw.tx36_side_plank_raises, R.drawable.tx36_side_plank_raises, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(37, new Exercise(R.string.tx37_plank, R.raw.tx37_plank, R.drawable.tx37_plank, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(38, new Exercise(R.string.tx38_mountain_climber, R.raw.tx38_mountain_climber, R.drawable.tx38_mountain_climber, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(39, new Exercise(R.string.tx39_roof_pose, R.raw.tx39_roof_pose, R.drawable.tx39_roof_pose, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(40, new Exercise(R.string.tx40_elbow_roof, R.raw.tx40_elbow_roof, R.drawable.tx40_elbow_roof, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(41, new Exercise(R.string.tx41_leg_spreaders, R.raw.tx41_leg_spreaders, R.drawable.tx41_leg_spreaders, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(42, new Exercise(R.string.tx42_side_to_side_roof, R.raw.tx42_side_to_side_roof, R.drawable.tx42_side_to_side_roof, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(43, new Exercise(R.string.tx43_oblique_crunch, R.raw.tx43_oblique_crunch, R.drawable.tx43_oblique_crunch, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(44, new Exercise(R.string.tx44_plank_kick, R.raw.tx44_plank_kick, R.drawable.tx44_plank_kick, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        // 45 and 49 are the only entries whose ninth argument reaches 10. Most other entries fall
        // between 4 and 9.
        result.put(45, new Exercise(R.string.tx45_push_up_and_oblique_crunch, R.raw.tx45_push_up_and_oblique_crunch, R.drawable.tx45_push_up_and_oblique_crunch, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 10, 0));
        result.put(46, new Exercise(R.string.tx46_push_ups, R.raw.tx46_push_ups, R.drawable.tx46_push_ups, R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(47, new Exercise(R.string.tx47_push_up_and_crunch, R.raw.tx47_push_up_and_crunch, R.drawable.tx47_push_up_and_crunch, R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 9, 0));
        result.put(48, new Exercise(R.string.tx48_diamond_pushups, R.raw.tx48_diamond_pushups, R.drawable.tx48_diamond_pushups, R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(49, new Exercise(R.string.tx49_spiderman_pushups, R.raw.tx49_spiderman_pushups, R.drawable.tx49_spiderman_pushups, R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 10, 0));
        result.put(50, new Exercise(R.string.tx50_one_legged_climber, R.raw.tx50_one_legged_climber, R.drawable.tx50_one_legged_climber, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 8, 0));
        result.put(51, new Exercise(R.string.tx51_plank_with_rear_kick, R.raw.tx51_plank_with_rear_kick, R.drawable.tx51_plank_with_rear_kick, R.string.ccore, R.string.clegs, R.string.psuspension_standing_2grips, 30, true, 8, 0));
        result.put(52, new Exercise(R.string.tx52_donkey_kick, R.raw.tx52_donkey_kick, R.drawable.tx52_donkey_kick, R.string.ccore, R.string.clegs, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(53, new Exercise(R.string.tx53_one_leg_plank_noloop, R.raw.tx53_one_leg_plank_noloop, R.drawable.tx53_one_leg_plank_noloop, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(54, new Exercise(R.string.tx54_one_touch_plank, R.raw.tx54_one_touch_plank, R.drawable.tx54_one_touch_plank, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        result.put(55, new Exercise(R.string.tx55_zombie_lunge, R.raw.tx55_zombie_lunge, R.drawable.tx55_zombie_lunge, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(56, new Exercise(R.string.tx56_burpees, R.raw.tx56_burpees, R.drawable.tx56_burpees, R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        result.put(57, new Exercise(R.string.tx57_calf_raises, R.raw.tx57_calf_raises, R.drawable.tx57_calf_raises, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(58, new Exercise(R.string.tx58_sprinter_s_start, R.raw.tx58_sprinter_s_start, R.drawable.tx58_sprinter_s_start, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(59, new Exercise(R.string.tx59_power_jump, R.raw.tx59_power_jump, R.drawable.tx59_power_jump, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(60, new Exercise(R.string.tx60_muscle_ups, R.raw.tx60_muscle_ups, R.drawable.tx60_muscle_ups, R.string.clegs, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(62, new Exercise(R.string.tx62_chest_fly, R.raw.tx62_chest_fly, R.drawable.tx62_chest_fly, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        // 63 has R.string.ccardio as its first category string. 77 and 91 also start with ccardio,
        // and 99, 111 and 114 have it second.
        result.put(63, new Exercise(R.string.tx63_superman, R.raw.tx63_superman, R.drawable.tx63_superman, R.string.ccardio, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(64, new Exercise(R.string.tx64_supine_row, R.raw.tx64_supine_row, R.drawable.tx64_supine_row, R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(65, new Exercise(R.string.tx65_supinated_vertical_row, R.raw.tx65_supinated_vertical_row, R.drawable.tx65_supinated_vertical_row, R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(69, new Exercise(R.string.tx69_crunches, R.raw.tx69_crunches, R.drawable.tx69_crunches, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(70, new Exercise(R.string.tx70_reverse_climbers, R.raw.tx70_reverse_climbers, R.drawable.tx70_reverse_climbers, R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(71, new Exercise(R.string.tx71_hamstring_runner, R.raw.tx71_hamstring_runner, R.drawable.tx71_hamstring_runner, R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(72, new Exercise(R.string.tx72_hamstring_bridges, R.raw.tx72_hamstring_bridges, R.drawable.tx72_hamstring_bridges, R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(73, new Exercise(R.string.tx73_bridges, R.raw.tx73_bridges, R.drawable.tx73_bridges, R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(74, new Exercise(R.string.tx74_glute_scissors, R.raw.tx74_glute_scissors, R.drawable.tx74_glute_scissors, R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(75, new Exercise(R.string.tx75_reverse_plank, R.raw.tx75_reverse_plank, R.drawable.tx75_reverse_plank, R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(76, new Exercise(R.string.tx76_inner_thigh_raises, R.raw.tx76_inner_thigh_raises, R.drawable.tx76_inner_thigh_raises, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        result.put(77, new Exercise(R.string.tx77_side_burpee, R.raw.tx77_side_burpee, R.drawable.tx77_side_burpee, R.string.ccardio, R.string.clegs, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(78, new Exercise(R.string.tx78_inner_thigh_squat, R.raw.tx78_inner_thigh_squat, R.drawable.tx78_inner_thigh_squat, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        result.put(79, new Exercise(R.string.tx79_seated_abs_twist, R.raw.tx79_seated_abs_twist, R.drawable.tx79_seated_abs_twist, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(80, new Exercise(R.string.tx80_sit_ups, R.raw.tx80_sit_ups, R.drawable.tx80_sit_ups, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(81, new Exercise(R.string.tx81_v_sit, R.raw.tx81_v_sit, R.drawable.tx81_v_sit, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(82, new Exercise(R.string.tx82_v_sit_bike, R.raw.tx82_v_sit_bike, R.drawable.tx82_v_sit_bike, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(83, new Exercise(R.string.tx83_leg_raises, R.raw.tx83_leg_raises, R.drawable.tx83_leg_raises, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(84, new Exercise(R.string.tx84_elbow_to_the_knee, R.raw.tx84_elbow_to_the_knee, R.drawable.tx84_elbow_to_the_knee, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 4, 0));
        result.put(85, new Exercise(R.string.tx85_cross_crunches, R.raw.tx85_cross_crunches, R.drawable.tx85_cross_crunches, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 4, 0));
        result.put(86, new Exercise(R.string.tx86_abs_swing, R.raw.tx86_abs_swing, R.drawable.tx86_abs_swing, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(89, new Exercise(R.string.tx89_incline_shoulder_press, R.raw.tx89_incline_shoulder_press, R.drawable.tx89_incline_shoulder_press, R.string.cupper_body, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(90, new Exercise(R.string.tx90_chest_press, R.raw.tx90_chest_press, R.drawable.tx90_chest_press, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(91, new Exercise(R.string.tx91_front_squat, R.raw.tx91_front_squat, R.drawable.tx91_front_squat, R.string.ccardio, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 4, 0));
        result.put(92, new Exercise(R.string.tx92_bicep_pullups, R.raw.tx92_bicep_pullups, R.drawable.tx92_bicep_pullups, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(93, new Exercise(R.string.tx93_squat_and_row, R.raw.tx93_squat_and_row, R.drawable.tx93_squat_and_row, R.string.cupper_body, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 5, 0));
        result.put(94, new Exercise(R.string.tx94_oblique_straightener, R.raw.tx94_oblique_straightener, R.drawable.tx94_oblique_straightener, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        result.put(95, new Exercise(R.string.tx95_one_arm_bicep_curl, R.raw.tx95_one_arm_bicep_curl, R.drawable.tx95_one_arm_bicep_curl, R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
        result.put(96, new Exercise(R.string.tx96_one_arm_squat, R.raw.tx96_one_arm_squat, R.drawable.tx96_one_arm_squat, R.string.clegs, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        result.put(97, new Exercise(R.string.tx97_squat_and_twist, R.raw.tx97_squat_and_twist, R.drawable.tx97_squat_and_twist, R.string.clegs, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 6, 0));
        // After 99 the keys jump to 107. Numbers 100 to 106 are absent, and looking them up
        // returns null.
        result.put(99, new Exercise(R.string.tx99_jumping_lunge, R.raw.tx99_jumping_lunge, R.drawable.tx99_jumping_lunge, R.string.clegs, R.string.ccardio, R.string.psuspension_standing_2grips, 30, false, 8, 0));
        result.put(107, new Exercise(R.string.tx107_hamstring_curls, R.raw.tx107_hamstring_curls, R.drawable.tx107_hamstring_curls, R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 7, 0));
        result.put(108, new Exercise(R.string.tx108_oblique_twist, R.raw.tx108_oblique_twist, R.drawable.tx108_oblique_twist, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(109, new Exercise(R.string.tx109_oblique_scissors, R.raw.tx109_oblique_scissors, R.drawable.tx109_oblique_scissors, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 8, 0));
        result.put(111, new Exercise(R.string.tx111_bulgharian_jump, R.raw.tx111_bulgharian_jump, R.drawable.tx111_bulgharian_jump, R.string.clegs, R.string.ccardio, R.string.psuspension_standing_2grips, 30, true, 8, 0));
        result.put(112, new Exercise(R.string.tx112_bulgarian_squat, R.raw.tx112_bulgarian_squat, R.drawable.tx112_bulgarian_squat, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 8, 0));
        result.put(113, new Exercise(R.string.tx113_single_leg_deadlift, R.raw.tx113_single_leg_deadlift, R.drawable.tx113_single_leg_deadlift, R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        result.put(114, new Exercise(R.string.tx114_one_leg_jump, R.raw.tx114_one_leg_jump, R.drawable.tx114_one_leg_jump, R.string.clegs, R.string.ccardio, R.string.psuspension_standing_2grips, 30, true, 6, 0));
        result.put(118, new Exercise(R.string.tx118_one_leg_push_ups, R.raw.tx118_one_leg_push_ups, R.drawable.tx118_one_leg_push_ups, R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, true, 5, 0));
        // 119 is the highest key. The 120 in the tx120_rest resource is used only by
        // getRestExercise and has no entry in this map.
        result.put(119, new Exercise(R.string.tx119_one_calf_raises, R.raw.tx119_one_calf_raises, R.drawable.tx119_one_calf_raises, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));

        // The caller receives a map that is not shared with any other call, because it is rebuilt
        // from the literals above each time.
        return result;
    }

    public boolean isEnabled() {
        return false;
    }

}
