/*
 * Switches the hosting MainActivity into and out of a landscape fullscreen mode and keeps an
 * observable Boolean flag for it, which starts at false. enterFullscreen stores an exit callback,
 * sets the flag, requests sensor landscape and then drives a window controller that it chooses by
 * SDK level. exitFullscreen clears the flag, requests portrait and builds the same kind of
 * controller to undo the window changes. FullscreenDismissListener2 clears the stored callback
 * before it calls exitFullscreen.
 */
package app.player.compose;

import P.T_2;
import P.h0_2;

import android.os.Build;
import android.view.View;
import android.view.Window;

import com.mitarel.lms.nativeapp.MainActivity;

import k1.S_2;
import k1.U_2;

public final class FullscreenController {
   /**
    * Stored by enterFullscreen and set to null by FullscreenDismissListener2 just before it calls
    * exitFullscreen.
    */
   public Object onExitCallback;
   public final MainActivity activity;
   /**
    * True from a successful enterFullscreen until the next exitFullscreen.
    */
   public final h0_2 fullscreenState;

   public FullscreenController(MainActivity activity) {
      super();
      this.activity = activity;
      this.fullscreenState = P.d_2.J(Boolean.FALSE, T_2.q);
   }

   /**
    * Returns false and changes nothing if the flag is already true, so a second call cannot
    * replace the stored callback. Otherwise it returns true after switching.
    */
   public final boolean enterFullscreen(l5.a_2 onExitCallback) {
      if ((Boolean)this.fullscreenState.getValue()) {
         return false;
      } else {
         this.onExitCallback = onExitCallback;
         this.fullscreenState.setValue(true);
         // 6: sensor landscape
         this.activity.setRequestedOrientation(6);
         Window window = this.activity.getWindow();
         m5.j_2.d(window, "getWindow(...)");
         o5.a_2.E(window, false);
         View decorView = window.getDecorView();
         Q0.h_2 keyboardController = new Q0.h_2(decorView);
         s4.b_2 controller;
         // Four branches by SDK level: 35 and up, 30 to 34, 26 to 29, and below 26. For example,
         // SDK 33 takes the S_2 branch with 1 as the third argument.
         if (Build.VERSION.SDK_INT >= 35) {
            controller = new U_2(window, keyboardController, 1);
         } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new S_2(window, keyboardController, 1);
         } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new k1.T_2(window, keyboardController, 0);
         } else {
            controller = new S_2(window, keyboardController, 0);
         }

         controller.W();
         controller.a0();
         return true;
      }
   }

   public final void exitFullscreen() {
      // Also runs when the flag is false but the orientation is not portrait (1), so a mismatched
      // orientation still gets restored. When both are already reset, the call does nothing.
      if ((Boolean)this.fullscreenState.getValue() || this.activity.getRequestedOrientation() != 1) {
         this.fullscreenState.setValue(false);
         // 1: portrait
         this.activity.setRequestedOrientation(1);
         // Passes true, where enterFullscreen passed false for the same window.
         o5.a_2.E(this.activity.getWindow(), true);
         Window window = this.activity.getWindow();
         View decorView = this.activity.getWindow().getDecorView();
         Q0.h_2 keyboardController = new Q0.h_2(decorView);
         s4.b_2 controller;
         if (Build.VERSION.SDK_INT >= 35) {
            controller = new U_2(window, keyboardController, 1);
         } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new S_2(window, keyboardController, 1);
         } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new k1.T_2(window, keyboardController, 0);
         } else {
            controller = new S_2(window, keyboardController, 0);
         }

         // Only b0 is called here, where entry called W and a0.
         controller.b0();
      }
   }

}
