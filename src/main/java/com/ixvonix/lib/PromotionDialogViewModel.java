package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;

/**
 * The home screen's promotion-dialog model, kept for the screen's lifetime.
 */
public final class PromotionDialogViewModel extends ViewModel {
}
