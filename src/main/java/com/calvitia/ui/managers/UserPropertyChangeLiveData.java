package com.calvitia.ui.managers;

import androidx.lifecycle.LiveData;

import java.util.Objects;

/**
 * This class keeps track of the user's indoor/outdoor transitions.
 */
public class UserPropertyChangeLiveData extends LiveData<UserPropertyChangeLiveData.Transition> {
    private static UserPropertyChangeLiveData instance;

    /**
     * Starts as outside, so a first goOutdoor() call posts nothing. It is never reassigned in this
     * class, so goInside and goOutdoor compare against this field, not against the last posted
     * value.
     */
    public Transition currentTransition = new TransitionOutside();

    private UserPropertyChangeLiveData() {
    }

    synchronized public static UserPropertyChangeLiveData getInstance() {
        if (instance == null)
            instance = new UserPropertyChangeLiveData();
        return instance;
    }

    public void goInside(int floorIndex) {
        final TransitionInside t = new TransitionInside(floorIndex);
        // Posting is skipped only when the requested floor equals the current transition's floor;
        // TransitionOutside.equals returns false for a TransitionInside, so while outside every
        // goInside call posts.
        if (currentTransition.equals(t)) {
            return;
        } else
            postValue(t);

    }

    public void goOutdoor() {
        if (currentTransition instanceof TransitionOutside)
            return;
        else
            postValue(new TransitionOutside());
    }


    interface Transition {

    }

    public static class TransitionOutside implements Transition {
        public TransitionOutside() {
        }

        @Override
        public boolean equals(Object o) {
            // Every TransitionOutside equals any other TransitionOutside, and nothing else.
            // No hashCode override exists, so equal instances can hash differently.
            return o instanceof TransitionOutside;
        }
    }

    public static class TransitionInside implements Transition {
        int id;

        public TransitionInside(int id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof TransitionInside)) return false;
            TransitionInside that = (TransitionInside) o;
            return id == that.id;
        }

        @Override
        public int hashCode() {
            return Objects.hash(id);
        }
    }
}
