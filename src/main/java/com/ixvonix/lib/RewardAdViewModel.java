package com.ixvonix.lib;

import androidx.fragment.app.DialogFragment;

/**
 * The bonus-claim dialog; its close button takes the user to the task list the first time, and
 * only dismisses after that.
 */
public final class RewardAdViewModel extends DialogFragment {
}
