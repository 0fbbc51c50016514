/*
 * Turns raw touches on a RecyclerView into tap and long-press callbacks that carry the touched
 * child view and its adapter position. Intercepted events that land on a child are fed to one
 * GestureDetector. When a tap completes, the click is reported and that event is consumed. Long
 * presses come through the detector's onLongPress callback instead.
 */
package com.elrodor.babypicsfree.activity;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemClickListener implements RecyclerView.OnItemTouchListener {

   private OnItemClickListener listener;

   public interface OnItemClickListener {
      void onItemClick(View view, int position);
      void onItemLongClick(View view, int position);
   }

   GestureDetector gestureDetector;

   public ItemClickListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
      this.listener = listener;
      gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
         @Override
         public boolean onSingleTapUp(MotionEvent e) {
            // Returning true makes the detector's onTouchEvent return true on the tap's final up
            // event, which is the signal onInterceptTouchEvent uses to fire a click.
            return true;
         }

         @Override
         public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(child!=null && ItemClickListener.this.listener!=null){
               ItemClickListener.this.listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
            }
         }
      });
   }

   @Override
   public void onTouchEvent(RecyclerView rv, MotionEvent e) {

   }

   @Override
   public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

      View child = rv.findChildViewUnder(e.getX(), e.getY());
      // Short-circuit order means the detector only sees events over a child while a listener is
      // set. Returning true consumes the event so the RecyclerView does not handle it.
      if(child!=null && listener!=null && gestureDetector.onTouchEvent(e)){
         listener.onItemClick(child, rv.getChildAdapterPosition(child));
         return true;
      }

      return false;
   }

   @Override
   public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

   }
}
