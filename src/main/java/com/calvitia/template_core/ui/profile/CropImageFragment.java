package com.calvitia.template_core.ui.profile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.calvitia.template_core.R;
import com.calvitia.template_core.ui.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The profile picture's crop screen: shows the picture the user picked for the profile cropped to
 * its centre square and, on "Use photo", hands it to the profile's ProfileViewModel as a base64
 * JPEG and returns to the profile, which shows it and uploads it with the next save. Back (the
 * activity's back handling) returns to the profile without it.
 */
public class CropImageFragment extends BaseFragment {

    /** The picked picture's uri, as a string argument. */
    public static final String ARG_IMAGE_URI = "imageUri";

    /** Side of the profile picture, in pixels, at most. */
    private static final int MAX_SIDE = 512;

    /**
     * Kept for the click handler; it stays null when the picture can't be read.
     */
    private Bitmap mCropped;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.crop_image_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (activityHandler != null) {
            activityHandler.hideMapContainer();
            activityHandler.showToolbar();
            activityHandler.hideBottombar();
        }
        View usePhoto = view.findViewById(R.id.btn_crop_image);
        // The uri argument is required: requireArguments throws without arguments.
        mCropped = centreSquare(Uri.parse(requireArguments().getString(ARG_IMAGE_URI)));
        if (mCropped == null) {
            // When the picture can't be read, Use photo stays disabled and only Back leaves the
            // screen.
            usePhoto.setEnabled(false);
            Toast.makeText(requireContext(), R.string.crop_image_unreadable, Toast.LENGTH_LONG).show();
            return;
        }
        ((ImageView) view.findViewById(R.id.iv_crop_image)).setImageBitmap(mCropped);
        usePhoto.setOnClickListener(v -> {
            NavController navController = Navigation.findNavController(v);
            // The model comes from the profile's back-stack entry, the same owner ProfileFragment
            // uses, so both screens get one instance. A provider on this fragment would create a
            // separate model.
            ProfileViewModel profileViewModel = new ViewModelProvider(navController.getBackStackEntry(R.id.profile_fragment),
                    ProfileViewModel.createProvider(requireActivity().getApplication(), mapUiApi)).get(ProfileViewModel.class);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            mCropped.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // NO_WRAP gives one base64 line with no line breaks.
            String base64Photo = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
            profileViewModel.getBase64StringMutableLiveData().setValue(base64Photo);
            profileViewModel.setBase64StringMutableLiveData(base64Photo);
            // Pops back to the profile and keeps it on the stack (inclusive false).
            navController.popBackStack(R.id.profile_fragment, false);
        });
    }

    /** The picture's centre square, at most MAX_SIDE pixels a side; null if it can't be read. */
    @Nullable
    private Bitmap centreSquare(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            // The first pass reads only the size, with no pixels. The stream is opened again for
            // the real decode because the first one has been consumed.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
        // decode at the smallest power-of-two reduction that keeps the square at least MAX_SIDE
        int side = Math.min(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap picture;
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            picture = BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        int square = Math.min(picture.getWidth(), picture.getHeight());
        // The offsets centre the square: 1000×750 gives x 125, y 0.
        Bitmap cropped = Bitmap.createBitmap(picture, (picture.getWidth() - square) / 2, (picture.getHeight() - square) / 2, square, square);
        // Smaller squares keep their size and are never scaled up.
        return square > MAX_SIDE ? Bitmap.createScaledBitmap(cropped, MAX_SIDE, MAX_SIDE, true) : cropped;
    }
}
