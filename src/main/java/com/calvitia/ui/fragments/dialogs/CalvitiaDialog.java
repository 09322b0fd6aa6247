/*
 * Static helpers that each build and show a modal AlertDialog and report the user's choice through
 * a listener passed in by the caller. Most of them inflate one of several custom layouts into an
 * AlertDialog.Builder, create the dialog, set the dialog_animation window style, fill in text,
 * wire the buttons and call show; showDialog, inputString and simpleShow rely on the builder's own
 * message and buttons instead. notifyAutoDismiss, inputString and simpleShow wrap their work in
 * runOnUiThread, while the rest build the dialog on the calling thread. No state is shared between
 * calls, and only autoNotify returns the dialog it creates.
 */
package com.calvitia.ui.fragments.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.calvitia.ui.R;
import com.calvitia.ui.interfaces.DialogInterfaceListener;
import com.calvitia.ui.interfaces.DialogListener;
import com.calvitia.ui.interfaces.NotificationListener;
import com.calvitia.ui.interfaces.OnEditTextResponseListener;

/**
 * This utility class is designed to build several types of dialogs from calling activity.
 */
public class CalvitiaDialog {

  /**
   * Uses the builder's own buttons, which close the dialog after their click handler runs.
   * Cancelling by back press or outside touch is reported as a negative click, so the listener
   * sees exactly two outcomes.
   */
  @SuppressWarnings("PMD.NullAssignment")
  public static void showDialog(final Context context, String title, final String positive,
      final String negative, boolean isCancelable, final DialogListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflated with a null parent because the builder becomes the view's host; the root element's
    // layout parameters are therefore not applied.
    View contentView = inflater.inflate(R.layout.layout_dialog_general, null);
    TextView message = contentView.findViewById(R.id.message);
    message.setText(title);
    builder.setView(contentView)
        .setCancelable(isCancelable);
    builder.setPositiveButton(positive,
        (dialogInterface, i) -> listener.onPositiveClick((Dialog) dialogInterface));
    builder.setNegativeButton(negative,
        (dialogInterface, i) -> {
          listener.onNegativeClick((Dialog) dialogInterface);
        });
    builder.setOnCancelListener(dialogInterface -> listener.onNegativeClick((Dialog) dialogInterface));
    builder.show();
  }

  /**
   * Here the buttons are views inside the custom layout rather than builder buttons, so clicking
   * them does not close the dialog; the listener receives the dialog and is responsible for
   * dismissing it.
   */
  @SuppressWarnings({"PMD.NullAssignment", "PMD.ReviewedMethod"})
  public static void show(final Context context, String title, final String positive,
      final String negative, boolean isCancelable, final DialogListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

    View contentView = inflater.inflate(R.layout.dialog_calvitia_general, null); //NOPMD
    builder.setView(contentView);

    Dialog dialog = builder.create(); //NOPMD
    Window dimmerWindow = dialog.getWindow(); //NOPMD
    // With no window the method returns before showing anything, and the listener is never called.
    if (dimmerWindow == null) {
      return;
    }

    // Set before show so the animation style applies to the dialog's appearance.
    dimmerWindow.getAttributes().windowAnimations = R.style.dialog_animation;
    dialog.setCancelable(isCancelable);
    // The cancel listener is attached only for cancelable dialogs, where a back press or outside
    // touch maps to onNegativeClick.
    if (isCancelable) {
      dialog.setOnCancelListener((DialogInterface dialogInterface) -> listener.onNegativeClick(dialog));
    }

    Button positiveBtn = contentView.findViewById(R.id.btn_popup_positive); //NOPMD
    Button negativeBtn = contentView.findViewById(R.id.btn_popup_negative); //NOPMD
    TextView tvTitle = contentView.findViewById(R.id.tv_popup_text); //NOPMD

    negativeBtn.setText(negative);
    positiveBtn.setText(positive);

    negativeBtn.setOnClickListener(v -> listener.onNegativeClick(dialog));
    positiveBtn.setOnClickListener((View v) -> listener.onPositiveClick(dialog));

    tvTitle.setText(title);
    dialog.show();
  }

  /**
   * Single-button variant: the negative button and the separator beside it are hidden, the dialog
   * cannot be cancelled, and a positive click notifies the listener, if any, and then dismisses
   * the dialog itself.
   */
  @SuppressWarnings("PMD.NullAssignment")
  public static void show(final Activity activity, String title, String positive,
      DialogListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    View contentView = inflater.inflate(R.layout.dialog_calvitia_general, null);
    builder.setView(contentView);

    final Dialog dialog = builder.create();
    if (dialog.getWindow() != null) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
    }
    dialog.setCancelable(false);

    Button positiveBtn = contentView.findViewById(R.id.btn_popup_positive);
    TextView tvTitle = contentView.findViewById(R.id.tv_popup_text);
    View negativeBtn = contentView.findViewById(R.id.btn_popup_negative);
    View middleSeparator = contentView.findViewById(R.id.view_popup_middle_action_separator);

    // GONE rather than INVISIBLE, so the hidden button and separator take no space and the
    // positive button can fill the row.
    negativeBtn.setVisibility(View.GONE);
    middleSeparator.setVisibility(View.GONE);

    positiveBtn.setText(positive);
    positiveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A null listener is allowed here; the dialog still closes on click.
        if (listener != null) {
          listener.onPositiveClick(dialog);
        }
        dialog.dismiss();
      }
    });
    tvTitle.setText(title);

    dialog.show();
  }

  /**
   * Shows a message with one confirm button. Both the confirm click and, when cancelable, a cancel
   * call onDismiss with the dialog; the confirm click does not close the dialog, so the listener
   * must dismiss it.
   */
  @SuppressWarnings({"PMD.NullAssignment", "PMD.ReviewedMethod"})
  public static void notify(final Context context, String message, String positiveButtonText,
      boolean isCancelable, final NotificationListener notificationListener) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    View lView = inflater.inflate(R.layout.dialog_calvitia_notify, null);
    builder.setView(lView);

    Dialog lDialog = builder.create();
    if (lDialog.getWindow() != null) {
      lDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
    }
    lDialog.setCancelable(isCancelable);
    if (isCancelable) {
      lDialog.setOnCancelListener(dialog -> notificationListener.onDismiss(lDialog));
    }

    Button confirmButton = lView.findViewById(R.id.btn_confirm); //NOPMD
    TextView messageTextView = lView.findViewById(R.id.tv_popup_text); //NOPMD

    confirmButton.setText(positiveButtonText);
    confirmButton.setOnClickListener(view -> notificationListener.onDismiss(lDialog));

    messageTextView.setText(message);
    lDialog.show();
  }

  /**
   * Shows a message with no buttons and returns the dialog so the caller can close it later; apart
   * from cancelling, when allowed, that returned handle is the only way the dialog goes away.
   */
  @SuppressWarnings("PMD.NullAssignment")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static Dialog autoNotify(final Context context, final String message,
      boolean isCancelable, final NotificationListener notificationListener) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    View lView = inflater.inflate(R.layout.dialog_calvitia_auto_notify, null);
    builder.setView(lView);

    Dialog lDialog = builder.create();
    lDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
    lDialog.setCancelable(isCancelable);
    if (isCancelable) {
      lDialog.setOnCancelListener(dialog -> notificationListener.onDismiss(lDialog));
    }

    TextView messageTextView = lView.findViewById(R.id.tv_popup_text);

    messageTextView.setText(message);
    lDialog.show();

    return lDialog;
  }

  /**
   * Builds the dialog inside runOnUiThread, so it can be called from any thread. The dialog closes
   * on confirm, on cancel if allowed, or after autoDismissMillis; for example, 3000 closes it
   * three seconds after show unless the user already closed it. The timeout path does not call the
   * listener.
   */
  @SuppressWarnings({"PMD.NullAssignment", "PMD.ReviewedMethod"})
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static void notifyAutoDismiss(final Activity activity, final String message,
      final String positiveButtonText, final boolean isCancelable,
      final long autoDismissMillis, @Nullable final NotificationListener notificationListener) {

    try {
      activity.runOnUiThread(() -> {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater =
            (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View lView = inflater.inflate(R.layout.dialog_calvitia_notify, null);
        builder.setView(lView);

        final Dialog lDialog = builder.create();
        if (lDialog.getWindow() != null) {
          lDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        lDialog.setCancelable(isCancelable);
        if (isCancelable) {
          // A null listener is tolerated, and the dialog is dismissed after notifying.
          lDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              if (notificationListener != null) {
                notificationListener.onDismiss(lDialog);
              }
              lDialog.dismiss();
            }
          });
        }

        final Button confirmButton = lView.findViewById(R.id.btn_confirm); //NOPMD
        TextView messageTextView = lView.findViewById(R.id.tv_popup_text); //NOPMD

        confirmButton.setText(positiveButtonText);
        // The Handler is created on the UI thread inside the click, so the posted work runs after
        // the click is dispatched. The isShowing check skips both the notification and the dismiss
        // if the timer has already closed the dialog.
        confirmButton.setOnClickListener(v -> new Handler().post(() -> {
          if (lDialog.isShowing()) {
            if (notificationListener != null) {
              notificationListener.onDismiss(lDialog);
            }
            lDialog.dismiss();
          }
        }));

        messageTextView.setText(message);
        lDialog.show();

        // Posted to the main looper so the timed dismiss runs on the UI thread; isShowing prevents
        // acting on a dialog closed by confirm or cancel.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public void run() {
            if (lDialog.isShowing()) {
              lDialog.dismiss();
            }
          }
        }, autoDismissMillis);
      });
    } catch (Exception e) { }
  }

  /**
   * Asks for one line of text in an EditText set as the dialog view. The positive button passes
   * the typed text, possibly an empty string, while the negative button and a cancel pass null, so
   * null means the user declined. A button whose text is null is left out of the dialog.
   */
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static void inputString(final Activity activity, final String message,
      final String hint, final String positiveText, final String negativeText,
      final boolean hasCancel, final OnEditTextResponseListener editTextResponseListener) {

    try {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          final EditText editText = new EditText(activity);
          // Plain text input that capitalises the first letter of each sentence.
          editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
          if (hint != null) {
            editText.setHint(hint);
          }
          if (message != null) {
            builder.setMessage(message);
          }
          if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The text is read at click time, so it reflects whatever the user typed up to
                // that moment.
                if (editTextResponseListener != null) {
                  editTextResponseListener.onEditTextResponse(editText.getText().toString());
                }
                dialog.dismiss();
              }
            });
          }
          if (negativeText != null) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (editTextResponseListener != null) {
                  editTextResponseListener.onEditTextResponse(null);
                }
                dialog.dismiss();
              }
            });
          }
          // When hasCancel is false, back press and outside touch do nothing and only the buttons
          // close the dialog.
          builder.setCancelable(hasCancel);
          if (hasCancel) {
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
              @Override
              public void onCancel(DialogInterface dialog) {
                if (editTextResponseListener != null) {
                  editTextResponseListener.onEditTextResponse(null);
                }
              }
            });
          }
          builder.setView(editText);
          Dialog lDialog = builder.create();
          Window dimmerWindow = lDialog.getWindow();
          if (dimmerWindow != null) {
            dimmerWindow.getAttributes().windowAnimations = R.style.dialog_animation;
            // Requests the soft keyboard to be shown as soon as the dialog window appears.
            dimmerWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
          }
          lDialog.show();
        }
      });
    } catch (Exception e) { }
  }

  /**
   * Plain message dialog on the UI thread with optional positive and negative buttons; a null text
   * omits that button and a null listener still lets the buttons close the dialog. No cancel
   * listener is attached, so a cancel on a cancelable dialog is not reported.
   */
  public static void simpleShow(Activity activity, String message,
      String positiveButtonText, String negativeButtonText,
      boolean isCancelable,
      DialogInterfaceListener dialogInterfaceListener) {

    try {
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          if (message != null) {
            builder.setMessage(message);
          }

          if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (dialogInterfaceListener != null) {
                  dialogInterfaceListener.OnPositiveClick(dialog);
                }
                dialog.dismiss();
              }
            });
          }

          if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (dialogInterfaceListener != null) {
                  dialogInterfaceListener.OnNegativeClick(dialog);
                }
                dialog.dismiss();
              }
            });
          }

          builder.setCancelable(isCancelable);

          Dialog lDialog = builder.create();

          if (lDialog.getWindow() != null) {
            lDialog.getWindow().getAttributes().windowAnimations =
                R.style.dialog_animation;
          }
          lDialog.show();
        }
      });
    } catch (Exception e) {
    }
  }

  /**
   * Same flow as notify, plus a drawable shown in the iv_dest_flag image of the notify layout.
   * Confirm and, when cancelable, cancel both call onDismiss, and the confirm click leaves
   * dismissing to the listener.
   */
  @SuppressWarnings("PMD.NullAssignment")
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public static void notifyWithImage(final Context context, final Drawable flagDrawable,
      final String message, String confirmText, boolean isCancelable,
      final NotificationListener notificationListener) {

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    View contentView = inflater.inflate(R.layout.dialog_calvitia_notify, null);
    builder.setView(contentView);

    Dialog lDialog = builder.create();
    if (lDialog.getWindow() != null) {
      lDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
    }
    lDialog.setCancelable(isCancelable);
    if (isCancelable) {
      lDialog.setOnCancelListener(dialog -> notificationListener.onDismiss(lDialog));
    }

    Button confirmButton = contentView.findViewById(R.id.btn_confirm);
    TextView messageTextView = contentView.findViewById(R.id.tv_popup_text);
    ImageView ivFlagImage = contentView.findViewById(R.id.iv_dest_flag);

    confirmButton.setText(confirmText);
    confirmButton.setOnClickListener(view -> notificationListener.onDismiss(lDialog));

    ivFlagImage.setImageDrawable(flagDrawable);
    messageTextView.setText(message);
    lDialog.show();
  }
}
