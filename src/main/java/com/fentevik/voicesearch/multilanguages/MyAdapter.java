/*
 * Shows a list of recognized phrases, each row with an icon chosen by the adapter's type string,
 * and turns a tap on a row into an outside action for that type. getImage and mainWork both
 * compare type against string resources read through activity, so type must hold the same text as
 * one of those resources to get an icon or an action. A tap on a row calls mainWork with the row's
 * position. Most types then open a web search URL that ends in the phrase, the sms type prefills a
 * message, and the call type searches the device contacts and offers a dial chooser.
 */
package com.fentevik.voicesearch.multilanguages;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.PhoneNumber;
import com.github.tamir7.contacts.Query;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {


    /**
     * Phrases shown one per row, held by reference from the constructor; a row's index here is the
     * position that mainWork reads its phrase from.
     */
    ArrayList<String> data;
    Context context;
    /**
     * Decides both the row icon and the tap action. It is matched with equals against localized
     * string resources, so it must equal their text in the current locale, not a fixed key.
     */
    String type;
    /**
     * Reads the type resources, starts every outside activity, asks for the contacts permission
     * and hosts the chooser dialog and the toast.
     */
    Activity activity;

    public MyAdapter(Context context, Activity activity,ArrayList<String> data ,String type) {
        this.type =type;
        this.data=data;
        this.context=context;
        this.activity =activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggestion_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Text and icon are set on every bind because holders are reused for other positions.
        holder.name.setText(data.get(position));
        // The icon depends only on type, so all rows of one list show the same drawable; it is
        // looked up again on each bind.
        holder.imageView.setImageResource(getImage());
        // The listener keeps the position passed to this bind, and the tap acts on the phrase at
        // that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainWork(position);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Row count equals the phrase count; with an empty list no row exists, so mainWork is
        // never reached.
        return data.size();
    }


    /**
     * Keeps the text and image views of suggestion_item so each bind can set them without
     * searching the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.textview);
            imageView = itemView.findViewById(R.id.imageview);

            

        }
    }

    /**
     * Walks the chain of string resources in order and returns the drawable of the first one whose
     * text equals type, so if two resources share the same text the earlier branch wins.
     */
    public int getImage(){

        if(type.equals(activity.getString(R.string.images))){
            return R.drawable.images;
        }else if(type.equals(activity.getString(R.string.flipboard))){
            return R.drawable.flipboard;
        }else if(type.equals(activity.getString(R.string.duckDuckGo))){
            return R.drawable.duck_duck_go;
        }else if(type.equals(activity.getString(R.string.bing))){
            return R.drawable.bing;
        }else if(type.equals(activity.getString(R.string.translator))){
            return R.drawable.translator;
        }else if(type.equals(activity.getString(R.string.imdb))){
            return R.drawable.imdb;
        }else if(type.equals(activity.getString(R.string.ebay))){
            return R.drawable.ebay;
        }else if(type.equals(activity.getString(R.string.reddit))){
            return R.drawable.reddit;
        }else if(type.equals(activity.getString(R.string.weather))){
            return R.drawable.weather;
        }else if(type.equals(activity.getString(R.string.facebook))){
            return R.drawable.fb;
        }else if(type.equals(activity.getString(R.string.twitter))){
            return R.drawable.twitter;
        }else if(type.equals(activity.getString(R.string.youtube))){
            return R.drawable.youtube;
        }else if(type.equals(activity.getString(R.string.maps))){
            return R.drawable.voicemaps;
        }else if(type.equals(activity.getString(R.string.google))){
            return R.drawable.voicesearch;
        }else if(type.equals(activity.getString(R.string.news))){
            return R.drawable.news;
        }else if(type.equals(activity.getString(R.string.wikipedia))){
            return R.drawable.wikipedia;
        }else if(type.equals(activity.getString(R.string.amazon))){
            return R.drawable.amazon;
        }else if(type.equals(activity.getString(R.string.playstore))){
            return R.drawable.playstore;
        }else if(type.equals(activity.getString(R.string.places))){
            return R.drawable.places;
        }else if(type.equals(activity.getString(R.string.yahoo))){
            return R.drawable.yahoo;
        }else if(type.equals(activity.getString(R.string.startpage))){
            return R.drawable.startpage;
        }else if(type.equals(activity.getString(R.string.linkedin))){
            return R.drawable.linkedin;
        }else if(type.equals(activity.getString(R.string.aliexpress))){
            return R.drawable.aliexpress;
        }else if(type.equals(activity.getString(R.string.alibaba))){
            return R.drawable.alibaba;
        }else if(type.equals(activity.getString(R.string.personal))){
            return R.drawable.personal;
        }else if(type.equals(activity.getString(R.string.books))){
            return R.drawable.books;
        }else if(type.equals(activity.getString(R.string.sms))){
            return R.drawable.sms;
        }else if(type.equals(activity.getString(R.string.apps))){
            return R.drawable.apps;
        }else if(type.equals(activity.getString(R.string.call))){
            return R.drawable.phone;
        }else if(type.equals(activity.getString(R.string.google))){
            return R.drawable.google;
        }


        // No resource matched type; this 0 is handed unchanged to setImageResource.
        return 0;
    }




    /**
     * Runs the action for the phrase at data[position], choosing the branch by comparing type
     * against resources in order, as getImage does. Most branches append the phrase as is to a
     * fixed URL and fire ACTION_VIEW, so the system picks the app or browser that handles it. If
     * type matches no branch, the tap does nothing.
     */
    public void mainWork(int position){



        if(type.equals(activity.getString(R.string.images))){


            // The phrase goes last, after a fixed query string, so everything spoken becomes the
            // search term.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.google.com/search?tbm=isch&source=hp&biw=1280&bih=918&ei=7Xy_WtGBLsOWsAHE0IPoBw&q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.flipboard))){
             activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://flipboard.com/topic/"+data.get(position))));
        }else if(type.equals(activity.getString(R.string.duckDuckGo))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://duckduckgo.com/?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.bing))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.bing.com/search?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.translator))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://translate.google.com/m/translate#auto/en/"+data.get(position))));
        }else if(type.equals(activity.getString(R.string.imdb))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.imdb.com/find?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.ebay))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.ebay.com/sch/i.html?_from=R40&_trksid=m570.l1313&_nkw="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.reddit))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.reddit.com/search?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.weather))){
            // A keyword follows the phrase: phrase paris gives a search for paris weather. The
            // news branch works the same way.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.google.com/search?q="+data.get(position)+ " weather")));
        }else if(type.equals(activity.getString(R.string.facebook))){
            // Here fixed parameters come after the phrase, so the phrase sits in the middle of the
            // URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.facebook.com/search/top/?q="+data.get(position)+"&epa=SEARCH_BOX")));
        }else if(type.equals(activity.getString(R.string.twitter))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://twitter.com/search?q="+data.get(position)+"&src=typd")));
        }else if(type.equals(activity.getString(R.string.youtube))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://m.youtube.com/results?search_query="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.maps))){



            // Uses the navigation URI scheme rather than a web address, so only an app that
            // handles google.navigation can take this intent, and the phrase is the destination.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("google.navigation:q="+data.get(position)));
                 activity.startActivity(intent);
        }else if(type.equals(activity.getString(R.string.splashTitle))){
            // A type equal to the splashTitle text gets a plain web search for the phrase.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.google.com/search?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.news))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.google.com/search?q="+data.get(position)+" news")));
        }else if(type.equals(activity.getString(R.string.wikipedia))){
            // The phrase becomes the article path, not a query, so the page titled exactly like
            // the phrase is opened.
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://en.wikipedia.org/wiki/"+data.get(position))));
        }else if(type.equals(activity.getString(R.string.amazon))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.amazon.com/s/ref=nb_sb_noss?url=search-alias%3Daps&field-keywords="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.playstore))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/search?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.places))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://maps.google.co.in/maps?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.yahoo))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://search.yahoo.com/search?p="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.startpage))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.startpage.com/sp/search?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.startpage))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.startpage.com/sp/search?q="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.linkedin))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.linkedin.com/search/results/all/?keywords="+data.get(position)+"&origin=GLOBAL_SEARCH_HEADER")));
        }else if(type.equals(activity.getString(R.string.aliexpress))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.aliexpress.com/wholesale?catId=0&SearchText="+data.get(position)+"&switch_new_app=y")));
        }else if(type.equals(activity.getString(R.string.alibaba))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.alibaba.com/trade/search?SearchText="+data.get(position))));
        }else if(type.equals(activity.getString(R.string.sms))){
            // Opens the messaging app with the phrase as the draft body and an empty recipient, so
            // the user picks who gets it. The intent is matched by its MIME type, since no data
            // URI is set.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("vnd.android-dir/mms-sms");
            intent.putExtra("address","");
            intent.putExtra("sms_body",data.get(position));
            activity.startActivity(intent);
        }else if(type.equals(activity.getString(R.string.books))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.google.com/search?q="+data.get(position)+"&source=lnms&tbm=bks&sa=X&ved=0ahUKEwje5ebB5_fjAhUpzYUKHRBwCqoQ_AUIFSgA&biw=1536&bih=754")));
        }else if(type.equals(activity.getString(R.string.personal))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.google.com/search?q="+data.get(position)+"&tbm=pers&source=lnms&sa=X&ved=0ahUKEwiF0Or25_fjAhWESBUIHcPXBQEQ_AUIFCgB&biw=1536&bih=754&dpr=2.5")));
        }else if(type.equals(activity.getString(R.string.apps))){
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/search?q="+data.get(position)+"&c=apps")));
        }else if(type.equals(activity.getString(R.string.call))){

            // The call branch finds contacts whose name contains the phrase and lets the user pick
            // one to dial.
            List<Contact> contacts=null;

            // The contacts library is set up here, before getQuery runs further down.
            Contacts.initialize(activity);
            // Without READ_CONTACTS the method asks for it and returns, so after granting it the
            // user has to tap the phrase again to get the list.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                int MY_PERMISSION_READ_CONTACT = 1;
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSION_READ_CONTACT);
                // no contacts can be read until the permission is granted
                return;

            }else {
                 // Only contacts that have at least one phone number are fetched.
                 contacts =  Contacts.getQuery().hasPhoneNumber().find();
            }


            // numberList and adapter grow together: entry i of the dialog list shows a name and
            // entry i of numberList holds that contact's number, so the dialog's which index picks
            // the matching number.
            final List<String> numberList = new ArrayList<String>();
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);

            boolean nameFound = false;
            for (int i = 0; i<contacts.size(); i++){
                // Case-insensitive substring test on the display name: the phrase ann matches
                // names containing Ann or ANN anywhere. Every matching contact is added, not only
                // the first.
                if( contacts.get(i).getDisplayName().toLowerCase().contains(data.get(position).toLowerCase())) {
                    Log.d("contacts test number", contacts.get(i).getDisplayName());

                    // Only the first phone number of each matching contact is kept.
                    numberList.add( contacts.get(i).getPhoneNumbers().get(0).getNumber());

                    adapter.add(contacts.get(i).getDisplayName());
                    nameFound =  true;
                }
            }


            // nameFound is true exactly when the adapter holds at least one name.
            if(nameFound){

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setIcon(R.drawable.phone);
                builder.setTitle("Select Number to Call");

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Tapping a name gives its row index, which indexes numberList as well.
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + numberList.get(which)));
                        activity.startActivity(callIntent);

                    }
                });
                builder.show();


            }else{
                // No contact name contained the phrase.
                Toast.makeText(activity,activity.getString(R.string.notFound),Toast.LENGTH_SHORT).show();
            }



        }


    }


}
