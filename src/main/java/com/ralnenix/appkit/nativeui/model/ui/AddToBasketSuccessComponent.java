/*
 * Declares no members of its own beyond those inherited from LoadingComponent.
 */
package com.ralnenix.appkit.nativeui.model.ui;

public interface AddToBasketSuccessComponent extends LoadingComponent {
}
