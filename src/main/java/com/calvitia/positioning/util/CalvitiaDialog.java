/*
 * Builds and shows modal dialogs through static helpers: two variants built from an inflated
 * layout with a positive and an optional negative button, a one-button notification, a text input
 * prompt and a plain builder-based dialog. Each helper builds an AlertDialog, applies the shared
 * dialog_animation window style, sets cancelability from its arguments, routes button clicks and,
 * where cancelling is allowed, a cancel listener into the caller's listener, then shows the
 * dialog. The Context-based show and notify hand the created Dialog to the listener without
 * dismissing it, so closing it is up to the listener; the other helpers dismiss on their own
 * button presses. inputString and simpleShow do their work through the activity's runOnUiThread,
 * so they can be called from any thread.
 */
package com.calvitia.positioning.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvitia.positioning.R;
import com.calvitia.ui.interfaces.DialogInterfaceListener;
import com.calvitia.positioning.util.interfaces.DialogListener;
import com.calvitia.ui.interfaces.NotificationListener;
import com.calvitia.ui.interfaces.OnEditTextResponseListener;

/**
 * Class that shows dialog for the positioning system
 */
public class  CalvitiaDialog
{

    /**
     *
     * @param context context used to build the dialog
     * @param message dialog text message
     * @param positiveButtonText dialog postive button text
     * @param negativeButtonText dialog negative button text
     * @param isDismissibleByUser (true / false) whether the user can cancel the dialog
     * @param listener listener for the dialog to manage the events
     */
    public static void show(Context context, String message, String positiveButtonText, String negativeButtonText, boolean isDismissibleByUser, final DialogListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The layout is inflated with no parent, so the builder's dialog frame supplies the
        // container for the view.
        LayoutInflater inflater    = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view            = inflater.inflate(R.layout.dialog_calvitia_general, null);
        builder.setView(view);

        final Dialog dialog = builder.create();
        // The animation style is set on the window after create and before show, so it is already
        // in place when the dialog first appears.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.setCancelable(isDismissibleByUser);
        // A cancel listener is only registered when cancelling is allowed. A back press or outside
        // touch then reaches OnNegativeClick, the same callback as the negative button, so the
        // listener cannot tell the two apart.
        if (isDismissibleByUser) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.OnNegativeClick(dialog);
                }
            });
        }

        Button positive_button  =  view.findViewById(R.id.btn_popup_positive);
        TextView message_holder = view.findViewById(R.id.tv_popup_text);

        positive_button.setText(positiveButtonText);

        Button negative_btn  =  view.findViewById(R.id.btn_popup_negative);
        // negativeButtonText must be non-null because isEmpty is called on it. An empty string
        // such as "" hides the negative button and its separator, which leaves a single positive
        // button.
        if (!negativeButtonText.isEmpty())
        {
            negative_btn.setText(negativeButtonText);
            negative_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.OnNegativeClick(dialog);
                }
            });
        }
       else
        {
            // The separator sits between the two actions, so it is hidden together with the
            // negative button to keep the single remaining button laid out cleanly.
            view.findViewById(R.id.view_popup_middle_action_separator)
                    .setVisibility(View.GONE);
            negative_btn.setVisibility(View.GONE);
        }

        // The click passes the dialog but does not dismiss it, so the listener must call dismiss
        // itself or the dialog stays open.
        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnPositiveClick(dialog);
            }
        });

        message_holder.setText(message);

        // A dialog that was just created is not yet showing, so this guard passes and the dialog
        // is shown on every call.
        if (!dialog.isShowing())
            dialog.show();
    }


    /**
     *
     * @param activity activity used to build the dialog
     * @param message dialog text message
     * @param positiveButtonText dialog postive button text
     * @param listener listener for the dialog to manage the events
     */
    public static void show(Activity activity, String message, String positiveButtonText, final DialogListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity); /* no neg. btn*/

        LayoutInflater inflater    = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view            = inflater.inflate(R.layout.dialog_calvitia_general, null);
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // Cancelling is turned off entirely and no cancel listener is set, so the positive button
        // is the only way to close this variant.
        dialog.setCancelable(false);

        Button positive_button  =  view.findViewById(R.id.btn_popup_positive);
        TextView message_holder = view.findViewById(R.id.tv_popup_text);

        Button negative_btn  =  view.findViewById(R.id.btn_popup_negative);
        View vertical_divider  =  view.findViewById(R.id.view_popup_middle_action_separator);
        // The negative button and divider are hidden no matter what, so this overload always shows
        // exactly one button.
        negative_btn.setVisibility(View.GONE);
        vertical_divider.setVisibility(View.GONE);

        positive_button.setText(positiveButtonText);

        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the Context overload, a null listener is accepted here. The dialog is
                // dismissed either way, after the listener has run.
                if(listener != null)
                    listener.OnPositiveClick(dialog);
                dialog.dismiss();
            }
        });

        message_holder.setText(message);

        if (!dialog.isShowing())
            dialog.show();
    }


    /**
     * Shows a one-button notice from the notify layout. Both the button and, when dismissible, a
     * cancel lead to listener.onDismiss with the dialog, and nothing here dismisses it, so the
     * listener is responsible for closing it.
     */
    public static void notify(Context context, String message, String buttonText, boolean isDismissibleByUser, final NotificationListener listener)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater       = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view               = inflater.inflate(R.layout.dialog_calvitia_notify, null);
        builder.setView(view);

        final Dialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.setCancelable(isDismissibleByUser);
        if (isDismissibleByUser) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    listener.onDismiss(dialog);
                }
            });
        }

        Button positive_button  =  view.findViewById(R.id.btn_confirm);
        TextView message_holder = view.findViewById(R.id.tv_popup_text);

        positive_button.setText(buttonText);

        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDismiss(dialog);
            }
        });

        message_holder.setText(message);
        // Unlike the show variants, there is no isShowing check here; the dialog is shown right
        // away.
        dialog.show();
    }




    @SuppressLint("NewApi")
    public static void inputString(Activity activity, final String message, final String hint, final String okMessage, final String cancelMessage, boolean isDismissibleByUser, final OnEditTextResponseListener listener) {

        // runOnUiThread runs the Runnable inline when called on the UI thread, so this catch then
        // also covers errors while building the dialog. When called from another thread, the
        // Runnable is posted and the catch only covers the posting.
        try {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("NewApi")
                @Override
                public void run() {
                    // The response reaches the listener as the typed text on OK, and as null on
                    // Cancel or on a cancel by back press or outside touch. An empty submission
                    // therefore arrives as "", not null, which lets callers tell it apart from a
                    // cancel.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    final EditText input        = new EditText(activity);

                    // The input accepts single-line text, with the first letter of each sentence
                    // capitalised by the keyboard.
                    input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                    if (hint != null) input.setHint(hint);
                    if (message != null) builder.setMessage(message);
                    // A null label leaves out that button entirely. The same null checks apply to
                    // the message and the hint.
                    if (okMessage != null)
                        builder.setPositiveButton(okMessage, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (listener != null) listener.onEditTextResponse(input.getText().toString());
                                dialog.dismiss();
                            }
                        });
                    if (cancelMessage != null)
                        builder.setNegativeButton(cancelMessage, new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                if (listener != null) listener.onEditTextResponse(null);
                                dialog.dismiss();
                            }
                        });

                    // Cancelability is set on the builder here, so it carries over to the dialog
                    // that create returns below.
                    builder.setCancelable(isDismissibleByUser);
                    if (isDismissibleByUser) {
                        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (listener != null) listener.onEditTextResponse(null);
                            }
                        });
                    }
                    builder.setView(input);
                    final Dialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                    // Asks for the soft keyboard to be visible when the dialog window opens, so
                    // the user can type right away.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    dialog.show();
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Shows a builder-based dialog with an optional message and up to two optional buttons. Each
     * button calls the listener, when one is set, and then dismisses the dialog.
     */
    @SuppressLint("NewApi")
    public static void simpleShow(final Activity activity, final String message, final String okMessage, final String cancelMessage, boolean isDismissibleByUser, final DialogInterfaceListener listener) {

        try {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("NewApi")
                public void run() {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    if (message != null) builder.setMessage(message);
                    if (okMessage != null)
                        builder.setPositiveButton(okMessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null)
                                    listener.OnPositiveClick(dialog);
                                dialog.dismiss();
                            }
                        });
                    if (cancelMessage != null)
                        builder.setNegativeButton(cancelMessage, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null)
                                    listener.OnNegativeClick(dialog);
                                dialog.dismiss();
                            }
                        });


                    // No cancel listener is registered, so a cancel by back press or outside touch
                    // closes the dialog without notifying the listener.
                    builder.setCancelable(isDismissibleByUser);
                    final Dialog dialog = builder.create();
                    dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                    dialog.show();
                }
            });
        } catch (Exception e) {
        }
    }



}
