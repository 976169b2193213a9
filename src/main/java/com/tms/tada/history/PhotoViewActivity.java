/*
 * Shows an accident report's photos grouped by type. onCreate first hides all six sections. For
 * each photo group in the "InsuranceRecord" extra, it compares the group's type with six string
 * resources, makes the matching section visible and adds one inflated image item per file to that
 * section's scroll row. Glide loads each file's thumbnail into its item. onClick only finishes on
 * the back button.
 */
package com.tms.tada.history;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ImageBinding;
import app.binding.ScrollBinding;
import app.location.ClickListener;
import app.order2.AccidentReport;

import com.bumptech.glide.Glide;
import com.tms.tada.R;

public class PhotoViewActivity extends AppCompatActivity implements ClickListener {

    public ScrollBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(PhotoViewActivity.this, R.layout.activity_photo_view);
        binding.setHandler(this);

        // Every section starts hidden so only types present in the report appear; the section
        // numbering does not follow the branch order below, for example the first plate number
        // goes to layoutTwo and scrollSecond and the first vehicle damage to layoutOne and
        // scrollFirst.
        binding.layoutTwo.setVisibility(View.GONE);
        binding.layoutFive.setVisibility(View.GONE);
        binding.layoutOne.setVisibility(View.GONE);
        binding.layoutFour.setVisibility(View.GONE);
        binding.layoutSix.setVisibility(View.GONE);
        binding.layoutThree.setVisibility(View.GONE);

        if (getIntent() != null) {
            AccidentReport record = (AccidentReport) getIntent().getSerializableExtra("InsuranceRecord");
            // Groups are handled in the report's order. A type equal to none of the six strings is
            // skipped, and two groups of the same type both append to the same row.
            for (AccidentReport.PhotoGroup photo : record.getPhotos()) {
                String type = photo.getPhotoType();
                if (getString(R.string.photo_first_plate_number).equals(type)) {
                    binding.layoutTwo.setVisibility(View.VISIBLE);
                    for (AccidentReport.PhotoGroup.PhotoFile file : photo.getFiles()) {
                        // Inflating with a null parent and attachToRoot false gives a detached
                        // item, which is then added by hand to the scroll row's first child; that
                        // child must be a ViewGroup for the cast to succeed.
                        ImageBinding photoItem = DataBindingUtil.inflate(
                                getLayoutInflater(), R.layout.item_photo_record_view,
                                null, false);
                        // Glide loads the thumbnail asynchronously and is tied to this activity's
                        // lifecycle, so loads still pending are stopped when the activity is
                        // destroyed.
                        Glide.with(PhotoViewActivity.this)
                                .load(file.getThumbnail()).into(photoItem.image);
                        ((ViewGroup) binding.scrollSecond.getChildAt(0)).addView(photoItem.mRoot);
                    }
                } else if (getString(R.string.photo_second_plate_number).equals(type)) {
                    binding.layoutFive.setVisibility(View.VISIBLE);
                    for (AccidentReport.PhotoGroup.PhotoFile file : photo.getFiles()) {
                        ImageBinding photoItem = DataBindingUtil.inflate(
                                getLayoutInflater(), R.layout.item_photo_record_view,
                                null, false);
                        Glide.with(PhotoViewActivity.this)
                                .load(file.getThumbnail()).into(photoItem.image);
                        ((ViewGroup) binding.scrollFifth.getChildAt(0)).addView(photoItem.mRoot);
                    }
                } else if (getString(R.string.photo_first_vehicle_damage).equals(type)) {
                    binding.layoutOne.setVisibility(View.VISIBLE);
                    for (AccidentReport.PhotoGroup.PhotoFile file : photo.getFiles()) {
                        ImageBinding photoItem = DataBindingUtil.inflate(
                                getLayoutInflater(), R.layout.item_photo_record_view,
                                null, false);
                        Glide.with(PhotoViewActivity.this)
                                .load(file.getThumbnail()).into(photoItem.image);
                        ((ViewGroup) binding.scrollFirst.getChildAt(0)).addView(photoItem.mRoot);
                    }
                } else if (getString(R.string.photo_second_vehicle_damage).equals(type)) {
                    binding.layoutFour.setVisibility(View.VISIBLE);
                    for (AccidentReport.PhotoGroup.PhotoFile file : photo.getFiles()) {
                        ImageBinding photoItem = DataBindingUtil.inflate(
                                getLayoutInflater(), R.layout.item_photo_record_view,
                                null, false);
                        Glide.with(PhotoViewActivity.this)
                                .load(file.getThumbnail()).into(photoItem.image);
                        ((ViewGroup) binding.scrollFourth.getChildAt(0)).addView(photoItem.mRoot);
                    }
                } else if (getString(R.string.photo_situation).equals(type)) {
                    // Unlike the other branches, the situation section is made visible inside the
                    // loop, so a situation group with no files leaves it hidden, while an empty
                    // group of any other type shows an empty section.
                    for (AccidentReport.PhotoGroup.PhotoFile file : photo.getFiles()) {
                        binding.layoutSix.setVisibility(View.VISIBLE);
                        ImageBinding photoItem = DataBindingUtil.inflate(
                                getLayoutInflater(), R.layout.item_photo_record_view,
                                null, false);
                        Glide.with(PhotoViewActivity.this)
                                .load(file.getThumbnail()).into(photoItem.image);
                        ((ViewGroup) binding.scrollSixth.getChildAt(0)).addView(photoItem.mRoot);
                    }
                } else if (getString(R.string.photo_others).equals(type)) {
                    binding.layoutThree.setVisibility(View.VISIBLE);
                    for (AccidentReport.PhotoGroup.PhotoFile file : photo.getFiles()) {
                        ImageBinding photoItem = DataBindingUtil.inflate(
                                getLayoutInflater(), R.layout.item_photo_record_view,
                                null, false);
                        Glide.with(PhotoViewActivity.this)
                                .load(file.getThumbnail()).into(photoItem.image);
                        ((ViewGroup) binding.scrollThird.getChildAt(0)).addView(photoItem.mRoot);
                    }
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.imb_back:
                finish();
                break;
        }
    }

}
