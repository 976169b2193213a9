/*
 * Lets the user mark damaged car parts by tapping any of 52 part images, and returns the marked
 * part numbers to the activity that started it. onCreate inflates the layout into binding, and
 * onStart then runs init, which registers this activity as touch listener on each image and
 * creates damagedParts if it is still null. A down touch on an opaque pixel of an image tints that
 * image and toggles its number in damagedParts through toggleDamage, while touches on transparent
 * pixels are not handled. Confirm puts the list into the result intent under "car_damage" and
 * finishes; back finishes without setting a result.
 */
package com.tms.tada.service.filing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.GridBinding;
import app.location.ClickListener;

import com.tms.tada.R;

import java.util.ArrayList;

public class CarDamageStatusActivity extends AppCompatActivity implements ClickListener, View.OnTouchListener {
    /**
     * Numbers of the parts currently marked as damaged, from 1 to 52, each held at most once
     * because toggleDamage adds only absent numbers; the order is the order in which they were
     * marked. It stays null until init first runs in onStart, so onTouch relies on init having run
     * before any touch arrives.
     */
    public ArrayList<Integer> damagedParts;
    /**
     * Assigned in onCreate; init and onTouch reach every image view through it, so it has to be
     * set before onStart runs.
     */
    public GridBinding binding;

    /**
     * Only inflates the layout; listener setup is left to onStart, which comes after this and runs
     * again on every restart.
     */
    @Override
    public final void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // setContentView inflates activity_car_status and returns the generated binding, whose
        // image01 to image52 fields are the views that init and onTouch use.
        binding = DataBindingUtil.setContentView( this, R.layout.activity_car_status );
    }

    /**
     * Runs init on every start, not just the first; because damagedParts is kept in the field
     * between starts, the marked parts survive while the listeners are simply registered again.
     */
    @Override
    public final void onStart() {
        super.onStart();

        init();
    }

    /**
     * Dispatches on the clicked view's id; ids other than confirm and back do nothing.
     */
    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {
            // Confirm has no break, so after storing the result it falls through into the back
            // case and finishes the activity too. Example: with parts 3 and 17 marked in that
            // order, the caller receives RESULT_OK and "car_damage" holding [3, 17].
            case R.id.btn_confirm :
                Intent intent = new Intent();
                // FirstReportActivity reads this back with getIntegerArrayListExtra under the same
                // key; if nothing was marked, an empty list is sent.
                intent.putIntegerArrayListExtra( "car_damage", damagedParts );

                setResult( RESULT_OK, intent );
            // Reached directly only from back, which finishes without calling setResult, so the
            // caller gets RESULT_CANCELED and no list.
            case R.id.imb_back :
                finish();
                break;
            default :
                break;
        }

    }

    /**
     * Decides only on ACTION_DOWN whether the touched image claims the touch, by reading the pixel
     * under the finger from the view's drawing cache. The pixel test means that only the drawn
     * area of an image counts as that part.
     */
    @Override
    public final boolean onTouch( View v, MotionEvent event ) {

        // Only the first contact of a gesture is tested, so one tap toggles a part once, however
        // long the finger stays down.
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            // The cache has to be enabled before getDrawingCache can hand back the view's rendered
            // pixels.
            v.setDrawingCacheEnabled( true );
            Bitmap bitmap = Bitmap.createBitmap( v.getDrawingCache() );
            // The float x and y are truncated to whole pixels; they are measured from the view's
            // own top left corner, which matches pixel 0,0 of the view's bitmap.
            int color = bitmap.getPixel( ( int ) event.getX(), ( int ) event.getY() );

            // touches on transparent pixels are not part of the car shape
            if ( color == Color.TRANSPARENT ) {
                // The cache is switched off again before returning false, so this down event is
                // not consumed here and no part is toggled.
                v.setDrawingCacheEnabled( false );
                return false;
            }

            ImageView image;

            switch ( v.getId() ) {
                // Every case follows one pattern: the tint is chosen from the state before the
                // toggle, then toggleDamage flips that state. Example: the first tap on image_01
                // finds 1 absent, tints the image colorAccentLight and adds 1; a second tap finds
                // 1 present, sets the transparent color and removes 1, so tint and list stay in
                // step.
                case R.id.image_01 :
                    image = binding.image01;
                    // The color filter applies to the image's whole drawable; colorAccentLight
                    // shows the part as marked, and R.color.transparent is used to show it as
                    // unmarked.
                    image.setColorFilter( damagedParts.contains( 1 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    // The toggle must come after the contains check above; with the two reversed,
                    // each image would be tinted opposite to its state in damagedParts.
                    toggleDamage( 1 );

                    break;
                case R.id.image_02 :
                    image = binding.image02;
                    image.setColorFilter( damagedParts.contains( 2 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 2 );
                    break;
                case R.id.image_03 :
                    image = binding.image03;
                    image.setColorFilter( damagedParts.contains( 3 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 3 );
                    break;
                case R.id.image_04 :
                    image = binding.image04;
                    image.setColorFilter( damagedParts.contains( 4 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 4 );
                    break;
                case R.id.image_05 :
                    image = binding.image05;
                    image.setColorFilter( damagedParts.contains( 5 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 5 );
                    break;
                case R.id.image_06 :
                    image = binding.image06;
                    image.setColorFilter( damagedParts.contains( 6 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 6 );
                    break;
                case R.id.image_07 :
                    image = binding.image07;
                    image.setColorFilter( damagedParts.contains( 7 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 7 );
                    break;
                case R.id.image_08 :
                    image = binding.image08;
                    image.setColorFilter( damagedParts.contains( 8 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 8 );
                    break;
                case R.id.image_09 :
                    image = binding.image09;
                    image.setColorFilter( damagedParts.contains( 9 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 9 );
                    break;
                case R.id.image_10 :
                    image = binding.image10;
                    image.setColorFilter( damagedParts.contains( 10 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 10 );
                    break;
                case R.id.image_11 :
                    image = binding.image11;
                    image.setColorFilter( damagedParts.contains( 11 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 11 );
                    break;
                case R.id.image_12 :
                    image = binding.image12;
                    image.setColorFilter( damagedParts.contains( 12 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 12 );
                    break;
                case R.id.image_13 :
                    image = binding.image13;
                    image.setColorFilter( damagedParts.contains( 13 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 13 );
                    break;
                case R.id.image_14 :
                    image = binding.image14;
                    image.setColorFilter( damagedParts.contains( 14 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 14 );
                    break;
                case R.id.image_15 :
                    image = binding.image15;
                    image.setColorFilter( damagedParts.contains( 15 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 15 );
                    break;
                case R.id.image_16 :
                    image = binding.image16;
                    image.setColorFilter( damagedParts.contains( 16 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 16 );
                    break;
                case R.id.image_17 :
                    image = binding.image17;
                    image.setColorFilter( damagedParts.contains( 17 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 17 );
                    break;
                case R.id.image_18 :
                    image = binding.image18;
                    image.setColorFilter( damagedParts.contains( 18 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 18 );
                    break;
                case R.id.image_19 :
                    image = binding.image19;
                    image.setColorFilter( damagedParts.contains( 19 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 19 );
                    break;
                case R.id.image_20 :
                    image = binding.image20;
                    image.setColorFilter( damagedParts.contains( 20 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 20 );
                    break;
                case R.id.image_21 :
                    image = binding.image21;
                    image.setColorFilter( damagedParts.contains( 21 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 21 );
                    break;
                case R.id.image_22 :
                    image = binding.image22;
                    image.setColorFilter( damagedParts.contains( 22 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 22 );
                    break;
                case R.id.image_23 :
                    image = binding.image23;
                    image.setColorFilter( damagedParts.contains( 23 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 23 );
                    break;
                case R.id.image_24 :
                    image = binding.image24;
                    image.setColorFilter( damagedParts.contains( 24 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 24 );
                    break;
                case R.id.image_25 :
                    image = binding.image25;
                    image.setColorFilter( damagedParts.contains( 25 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 25 );
                    break;
                case R.id.image_26 :
                    image = binding.image26;
                    image.setColorFilter( damagedParts.contains( 26 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 26 );
                    break;
                case R.id.image_27 :
                    image = binding.image27;
                    image.setColorFilter( damagedParts.contains( 27 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 27 );
                    break;
                case R.id.image_28 :
                    image = binding.image28;
                    image.setColorFilter( damagedParts.contains( 28 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 28 );
                    break;
                case R.id.image_29 :
                    image = binding.image29;
                    image.setColorFilter( damagedParts.contains( 29 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 29 );
                    break;
                case R.id.image_30 :
                    image = binding.image30;
                    image.setColorFilter( damagedParts.contains( 30 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 30 );
                    break;
                case R.id.image_31 :
                    image = binding.image31;
                    image.setColorFilter( damagedParts.contains( 31 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 31 );
                    break;
                case R.id.image_32 :
                    image = binding.image32;
                    image.setColorFilter( damagedParts.contains( 32 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 32 );
                    break;
                case R.id.image_33 :
                    image = binding.image33;
                    image.setColorFilter( damagedParts.contains( 33 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 33 );
                    break;
                case R.id.image_34 :
                    image = binding.image34;
                    image.setColorFilter( damagedParts.contains( 34 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 34 );
                    break;
                case R.id.image_35 :
                    image = binding.image35;
                    image.setColorFilter( damagedParts.contains( 35 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 35 );
                    break;
                case R.id.image_36 :
                    image = binding.image36;
                    image.setColorFilter( damagedParts.contains( 36 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 36 );
                    break;
                case R.id.image_37 :
                    image = binding.image37;
                    image.setColorFilter( damagedParts.contains( 37 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 37 );
                    break;
                case R.id.image_38 :
                    image = binding.image38;
                    image.setColorFilter( damagedParts.contains( 38 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 38 );
                    break;
                case R.id.image_39 :
                    image = binding.image39;
                    image.setColorFilter( damagedParts.contains( 39 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 39 );
                    break;
                case R.id.image_40 :
                    image = binding.image40;
                    image.setColorFilter( damagedParts.contains( 40 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 40 );
                    break;
                case R.id.image_41 :
                    image = binding.image41;
                    image.setColorFilter( damagedParts.contains( 41 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 41 );
                    break;
                case R.id.image_42 :
                    image = binding.image42;
                    image.setColorFilter( damagedParts.contains( 42 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 42 );
                    break;
                case R.id.image_43 :
                    image = binding.image43;
                    image.setColorFilter( damagedParts.contains( 43 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 43 );
                    break;
                case R.id.image_44 :
                    image = binding.image44;
                    image.setColorFilter( damagedParts.contains( 44 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 44 );
                    break;
                case R.id.image_45 :
                    image = binding.image45;
                    image.setColorFilter( damagedParts.contains( 45 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 45 );
                    break;
                case R.id.image_46 :
                    image = binding.image46;
                    image.setColorFilter( damagedParts.contains( 46 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 46 );
                    break;
                case R.id.image_47 :
                    image = binding.image47;
                    image.setColorFilter( damagedParts.contains( 47 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 47 );
                    break;
                case R.id.image_48 :
                    image = binding.image48;
                    image.setColorFilter( damagedParts.contains( 48 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 48 );
                    break;
                case R.id.image_49 :
                    image = binding.image49;
                    image.setColorFilter( damagedParts.contains( 49 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 49 );
                    break;
                case R.id.image_50 :
                    image = binding.image50;
                    image.setColorFilter( damagedParts.contains( 50 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 50 );
                    break;
                case R.id.image_51 :
                    image = binding.image51;
                    image.setColorFilter( damagedParts.contains( 51 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 51 );
                    break;
                // The last part is 52. A new image needs a case here with its own number and a
                // listener line in init; without the listener its touches never reach this method.
                case R.id.image_52 :
                    image = binding.image52;
                    image.setColorFilter( damagedParts.contains( 52 )
                            ? getResources().getColor( R.color.transparent )
                            : getResources().getColor( R.color.colorAccentLight ) );

                    toggleDamage( 52 );
                    break;
            }

            // Reached for every opaque down touch whatever the view id, so the cache is released
            // and the event consumed even when no case matched.
            v.setDrawingCacheEnabled( false );

            // Consuming the down means the move and up events of the same gesture are also
            // delivered to this listener, where they reach the final return false.
            return true;
        }

        // Any action other than ACTION_DOWN, such as move or up, changes nothing.
        return false;
    }

    /**
     * Runs from onStart, so on each start. setViewModel hands this activity to the layout binding,
     * and then every image gets this activity as its touch listener.
     */
    public final void init() {
        binding.setViewModel( this );
        // These 52 registrations match the 52 cases in onTouch one for one; an image left out here
        // can never be marked.
        binding.image01.setOnTouchListener( this );
        binding.image02.setOnTouchListener( this );
        binding.image03.setOnTouchListener( this );
        binding.image04.setOnTouchListener( this );
        binding.image05.setOnTouchListener( this );
        binding.image06.setOnTouchListener( this );
        binding.image07.setOnTouchListener( this );
        binding.image08.setOnTouchListener( this );
        binding.image09.setOnTouchListener( this );
        binding.image10.setOnTouchListener( this );
        binding.image11.setOnTouchListener( this );
        binding.image12.setOnTouchListener( this );
        binding.image13.setOnTouchListener( this );
        binding.image14.setOnTouchListener( this );
        binding.image15.setOnTouchListener( this );
        binding.image16.setOnTouchListener( this );
        binding.image17.setOnTouchListener( this );
        binding.image18.setOnTouchListener( this );
        binding.image19.setOnTouchListener( this );
        binding.image20.setOnTouchListener( this );
        binding.image21.setOnTouchListener( this );
        binding.image22.setOnTouchListener( this );
        binding.image23.setOnTouchListener( this );
        binding.image24.setOnTouchListener( this );
        binding.image25.setOnTouchListener( this );
        binding.image26.setOnTouchListener( this );
        binding.image27.setOnTouchListener( this );
        binding.image28.setOnTouchListener( this );
        binding.image29.setOnTouchListener( this );
        binding.image30.setOnTouchListener( this );
        binding.image31.setOnTouchListener( this );
        binding.image32.setOnTouchListener( this );
        binding.image33.setOnTouchListener( this );
        binding.image34.setOnTouchListener( this );
        binding.image35.setOnTouchListener( this );
        binding.image36.setOnTouchListener( this );
        binding.image37.setOnTouchListener( this );
        binding.image38.setOnTouchListener( this );
        binding.image39.setOnTouchListener( this );
        binding.image40.setOnTouchListener( this );
        binding.image41.setOnTouchListener( this );
        binding.image42.setOnTouchListener( this );
        binding.image43.setOnTouchListener( this );
        binding.image44.setOnTouchListener( this );
        binding.image45.setOnTouchListener( this );
        binding.image46.setOnTouchListener( this );
        binding.image47.setOnTouchListener( this );
        binding.image48.setOnTouchListener( this );
        binding.image49.setOnTouchListener( this );
        binding.image50.setOnTouchListener( this );
        binding.image51.setOnTouchListener( this );
        binding.image52.setOnTouchListener( this );

        // keep the selection when the activity is started again
        if ( damagedParts == null )
            damagedParts = new ArrayList<>();
    }

    /**
     * Flips one part number in damagedParts: absent numbers are appended and present ones are
     * removed, so the list never holds duplicates. Example: [4, 9] toggled with 9 gives [4], and
     * toggled then with 2 gives [4, 2].
     */
    public final void toggleDamage( int part ) {
        // Removal goes through indexOf because remove with an int argument takes it as a position,
        // not a value; with [4], remove(4) would throw IndexOutOfBoundsException instead of
        // removing the 4.
        if ( !damagedParts.contains( part ) )
            damagedParts.add( part );
        else
            damagedParts.remove( damagedParts.indexOf( part ) );
    }
}
