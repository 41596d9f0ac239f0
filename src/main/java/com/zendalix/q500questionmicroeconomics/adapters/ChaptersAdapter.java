/*
 * Feeds a sticky-header sectioned list in which each HeaderSection becomes one header row followed
 * by one row per entry of its item list, with no footers. The SectioningAdapter base class asks
 * for section and item counts to lay out rows, then creates header and item holders from two
 * layouts and binds them by section and item index. Headers show the section's short name, and
 * items show a chapter label built from the ItemSection. A tap on an item goes to the static
 * listener with its section index, its item index and the tag "item".
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.interfaces.RecyclerViewClickListener;
import com.zendalix.q500questionmicroeconomics.models.HeaderSection;
import com.zendalix.q500questionmicroeconomics.models.ItemSection;
import com.zendalix.q500questionmicroeconomics.models.QuestionsModel;

import java.util.ArrayList;

import org.zakariya.stickyheaders.SectioningAdapter;

public class ChaptersAdapter extends SectioningAdapter {
    private Context mContext;
    private ArrayList<HeaderSection> headerSectionArrayList;
    private HeaderSection headerSection;
    private ItemSection itemSection;
    private DBAssetsHelper dbAssetsHelper;
    /**
     * Static, so every instance shares one listener, and building another adapter replaces the
     * listener that earlier adapters call on a tap.
     */
    private static RecyclerViewClickListener recyclerViewClickListener;
    private ArrayList<QuestionsModel> questionsModelArrayList;
    public ChaptersAdapter(Context context, ArrayList<HeaderSection> headerSectionArrayList, DBAssetsHelper dbAssetsHelper, RecyclerViewClickListener recyclerViewClickListener) {
        this.mContext = context;
        this.headerSectionArrayList = headerSectionArrayList;
        this.dbAssetsHelper = dbAssetsHelper;
        this.recyclerViewClickListener = recyclerViewClickListener;
    }


    @Override
    public int getNumberOfSections() {
        return headerSectionArrayList.size();
    }


    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The count is the size of that section's item list, so a section with an empty list shows
        // only its header row.
        return headerSectionArrayList.get(sectionIndex).getItemSections().size();
    }


    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        // Every section has a header, so onBindHeaderViewHolder runs for every index of
        // headerSectionArrayList.
        return true;
    }


    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        // With no footers, the base class never asks this adapter for a footer holder.
        return false;
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // the list itself attaches it.
        return new ChapterItemViewHolder(layoutInflater.inflate(R.layout.row_item_chapters, parent, false));

    }


    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        return new ChapterHeaderViewHolder(layoutInflater.inflate(R.layout.row_header_chapters, parent, false));

    }

    /**
     * The ghost header holder gets a blank, full-width view that sizes to its empty content.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }


    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        ChapterItemViewHolder vh = (ChapterItemViewHolder) viewHolder;
        // Reads pID, qName and the question count from the same ItemSection; for example, 3,
        // "Demand" and 25 give "Chapter 3 - Demand" with "Questions 25" on the next line.
        vh.tvItemName.setText("Chapter "+headerSectionArrayList.get(sectionIndex).getItemSections().get(itemIndex).getpID() + " - " + headerSectionArrayList.get(sectionIndex).getItemSections().get(itemIndex).getqName()+"\nQuestions "+headerSectionArrayList.get(sectionIndex).getItemSections().get(itemIndex).getQuestionCount());
        // The listener is replaced on every bind, so a recycled row reports the section and item
        // indices it was last bound with, not those of its earlier item.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewClickListener.recyclerViewListClicked(v,sectionIndex,itemIndex,"item");
            }
        });
    }


    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int headerIndex, int headerUserType) {
        // The field is overwritten on each header bind and so holds the header bound most
        // recently.
        headerSection = headerSectionArrayList.get(headerIndex);
        ChapterHeaderViewHolder vh = (ChapterHeaderViewHolder) viewHolder;
        vh.tvHeaderName.setText(headerSection.getShortName());
    }

    public class ChapterItemViewHolder extends ItemViewHolder {

        TextView tvItemName;

        public ChapterItemViewHolder(View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tvItemName);

        }
    }

    public class ChapterHeaderViewHolder extends HeaderViewHolder {

        TextView tvHeaderName;

        public ChapterHeaderViewHolder(View itemView) {
            super(itemView);
            tvHeaderName = itemView.findViewById(R.id.tvHeaderName);
        }
    }
}
