/*
 * A popup window where the user picks the base map style and a 2D or 3D perspective. The
 * constructor reads the current style and perspective from MapApi to preset a radio group and a
 * toggle, then attaches the change handlers and sets up the window. Choices are reported to a
 * MapThemesPopupListener, not applied to the map here. setListener must therefore run before the
 * user changes anything, or the handlers throw IllegalStateException.
 */
package com.calvitia.ui.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.calvitia.map.MapApi;
import com.calvitia.map.models.layers.BaseMapStyle;
import com.calvitia.map.views.MapPerspective;
import com.calvitia.ui.databinding.LayoutMapThemesPopupBinding;

public class MapThemesPopup extends PopupWindow {

    /**
     * Only read in the constructor, to preset the controls.
     */
    private MapApi mapApi ;

    private MapThemesPopupListener listener;

    public MapThemesPopup(final MapApi mapApi, final Context context ) {
        super( context );
        this.mapApi = mapApi;

        LayoutMapThemesPopupBinding binding = LayoutMapThemesPopupBinding.inflate( LayoutInflater.from(context));

        // VOYAGER and POSITRON both check the default radio button and DARK_MATTER checks the dark
        // one. Any other style leaves the group as it was inflated.
        switch ( this.mapApi.getMapStyle()) {
            case BaseMapStyle.VOYAGER:
                binding.mapTypeRadioGroup.check(binding.radioMapTypeDefault.getId());
                break;
            case BaseMapStyle.DARK_MATTER:
                binding.mapTypeRadioGroup.check(binding.radioMapTypeDark.getId());
                break;
            case BaseMapStyle.POSITRON:
                binding.mapTypeRadioGroup.check(binding.radioMapTypeDefault.getId());
                break;
            default: break;
        }

        // Perspective values other than MAP_2D and MAP_3D leave the toggle in its inflated state.
        switch ( this.mapApi.getMapPerspective()){
            case MapPerspective.MAP_2D:
                binding.toggle3d.setChecked( false );
                break;
            case MapPerspective.MAP_3D:
                binding.toggle3d.setChecked( true );
                break;
            default: break;
        }

        // The handlers are attached after the presets, so the initial checks above do not fire
        // them or hit the missing-listener exception.
        binding.mapTypeRadioGroup.setOnCheckedChangeListener( (group, checkedId) -> onMapTypeChanged( binding, group, checkedId) );
        binding.toggle3d.setOnCheckedChangeListener( (buttonView, isChecked) -> onPerspectiveChanged( buttonView, isChecked ));

        setContentView(binding.getRoot() );

        // Outside touch together with a non-null background lets a tap outside close the popup,
        // and being focusable lets it take key input such as back.
        setOverlapAnchor(true);
        setOutsideTouchable(true);
        setElevation(10);

        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
    }

    private void onMapTypeChanged(final LayoutMapThemesPopupBinding binding, final RadioGroup group, final int checkedId) {
        if( listener == null ) {
            throw new IllegalStateException( "You forgot to setListener for MapThemesPopup. Call MapThemesPopup::setListener(listener)" );
        }

        // When the default button is checked, the listener gets VOYAGER; otherwise a dark
        // selection sends DARK_MATTER, and any other id sends nothing.
        if ( binding.mapTypeRadioGroup.getCheckedRadioButtonId() == binding.radioMapTypeDefault.getId()) {
            listener.onMapTypeSelected(BaseMapStyle.VOYAGER);
        }else if( checkedId == binding.radioMapTypeDark.getId()) {
            listener.onMapTypeSelected(BaseMapStyle.DARK_MATTER);
        }
    }

    private void onPerspectiveChanged(final CompoundButton btnView, final boolean isChecked ){
        if( listener == null ) {
            throw new IllegalStateException( "You forgot to setListener for MapThemesPopup. Call MapThemesPopup::setListener(listener)" );
        }

        // Checked sends MAP_3D and unchecked sends MAP_2D, both as MapPerspective int values.
        if( isChecked) listener.onMapPerspectiveSelected(MapPerspective.MAP_3D);
            else listener.onMapPerspectiveSelected(MapPerspective.MAP_2D);
    }

    /**
     * Must be called before the user touches the controls, because both change handlers reject a
     * null listener.
     */
    public void setListener(MapThemesPopupListener listener) {
        this.listener = listener;
    }
}
