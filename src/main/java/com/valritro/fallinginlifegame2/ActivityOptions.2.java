package com.valritro.fallinginlifegame2;

import androidx.preference.PreferenceManager;
import a.b.k.h;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import b.a.a.a.c;
import b.a.a.a.i;

public class ActivityOptions extends h implements i {
	public boolean adShown;
	public c adListener;
	public int keyCount;
    
	@Override
	  public void onStart() {
	    super.onStart();
	    
	    

	    c.a_2 builder = c.a(this);

	    builder.a(this);
	    builder.b();
	    adListener = builder.a();
	    adListener.a(new b.a.a.a.e() {
	        
	        @Override
	        public void a(b.a.a.a.g billingResult) {
	            if (billingResult.a == 0) {

	                b.a.a.a.h.a_2 result = adListener.a("inapp");
	                List<b.a.a.a.h> purchasesList = result.a;
	                
	                
	                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
	                        
	                editor1.putBoolean("possuopersonagens", false);
	                editor1.putBoolean("possuoRoupaAzul", false);
	                editor1.putBoolean("possuoRoupaVerde", false);
	                editor1.putBoolean("possuoRoupaRosa", false);
	                editor1.putBoolean("possuoRoupaAmarelo", false);
	                editor1.putBoolean("possuoMascote1", false);
	                editor1.putBoolean("possuoMascote2", false);
	                editor1.putBoolean("possuoMascote3", false);
	                editor1.putBoolean("removeAds", false);
	                editor1.putBoolean("jogartodos", false);
	                
	                editor1.commit();
	                        
	                
	                
	                
	               for (b.a.a.a.h purchase : purchasesList) {

	                
	                
	                if(purchase.b().compareTo("buyalljogadores")==0){
	                	
	                   
	                   
	                   SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
	                        editor.putBoolean("possuopersonagens", true);
	                        editor.commit();
	                        // Acknowledge the purchase if it hasn't already been acknowledged.
	                        if (!purchase.c()) {
	                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
	                            builder.a = purchase.a();
	                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
	                            
	                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
	                                @Override
	                                public void a(b.a.a.a.g b) {
	                                   
	                                }
	                                });
	                     
	                   		}
				   }
	                
	                if(purchase.b().compareTo("roupaazul")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaAzul", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                if(purchase.b().compareTo("roupaverde")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaVerde", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                if(purchase.b().compareTo("rouparosa")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaRosa", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                if(purchase.b().compareTo("roupaamarela")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoRoupaAmarelo", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                if(purchase.b().compareTo("removeads")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("removeAds", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                if(purchase.b().compareTo("jogartodos")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("jogartodos", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                if(purchase.b().compareTo("mascote1")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoMascote1", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                if(purchase.b().compareTo("mascote2")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoMascote2", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	                
	                if(purchase.b().compareTo("mascote3")==0){
	                	SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getBaseContext()).edit();
                        editor.putBoolean("possuoMascote3", true);
                        editor.commit();
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        if (!purchase.c()) {
                        	b.a.a.a.a_2.a_3 builder = b.a.a.a.a_2.a();
                            builder.a = purchase.a();
                        	b.a.a.a.a_2 acknowledgePurchaseParams = builder.a();
                            
                            adListener.a(acknowledgePurchaseParams, new b.a.a.a.b_2() {
                                @Override
                                public void a(b.a.a.a.g b) {
                                   
                                }
                                });
                     
                   		}
	                }
	               }
	                
	            }
	        }

	        @Override
	        public void a() {}
	    });

	    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
	    final SharedPreferences.Editor editor = preferences.edit();
	    
	   
	   
	    final int v = preferences.getInt("levelCompleto", 0);
	    adShown = false;
	    adShown = preferences.getBoolean("removeAds", false);
	    
	    if (preferences.getBoolean("queroverdetonado", false)) {
			editor.putBoolean("queroverdetonado", false);
			editor.commit();
			startActivity(new Intent("android.intent.action.VIEW",Uri.parse("https://video.example/walkthrough")));	
		}
	    
	    if (v >= 20) {
	    	
	    	((Button) findViewById(R.id.btnhouse)).setEnabled(true);
	    }
	    else
	    {
	    	((Button) findViewById(R.id.btnhouse)).setEnabled(false);
	    }

	    if (v == 0) {
	    	((Button) findViewById(R.id.level3)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level4)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level2)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level5)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout2)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout3)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout4)).setVisibility(View.GONE);
	    	(
	    	(LinearLayout) findViewById(R.id.layout5)).setVisibility(View.GONE);
	    	
	    	((Button) findViewById(R.id.creditos)).setVisibility(View.GONE);
	    	((Button) findViewById(R.id.level6)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(View.GONE);
	    	
	    	
	    	keyCount = 0;
	    }
	    if (v == 1) {
			keyCount = 0;
			((Button) findViewById(R.id.level3)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level4)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level5)).setVisibility(View.GONE);
			((Button) findViewById(R.id.creditos)).setVisibility(View.GONE);
	    	(
			(LinearLayout) findViewById(R.id.layout3)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout4)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout5)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level6)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(View.GONE);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} 
		}
		if (v == 2) {
			keyCount = 0;
			((Button) findViewById(R.id.creditos)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level4)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout4)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level5)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout5)).setVisibility(View.GONE);
			((Button) findViewById(R.id.level6)).setVisibility(View.GONE);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(View.GONE);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} 
			if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if (v == 3) {
			keyCount = 0;
			((Button) findViewById(R.id.level5)).setVisibility(8);
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout5)).setVisibility(8);
			
			((Button) findViewById(R.id.level6)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}if (v == 4) {
			keyCount = 0;
			
				
			((Button) findViewById(R.id.creditos)).setVisibility(8);
			((Button) findViewById(R.id.level6)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout6)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
				
			}if (v == 5) {
				keyCount = 0;
					
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
					
				}
				
	    if (v < 6) {
			(
			(Button) findViewById(R.id.level7)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout7)).setVisibility(8);
		}
		if (v < 7) {
			
			(
			(Button) findViewById(R.id.level8)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout8)).setVisibility(8);
		}
		if (v < 8) {
			
			(
			(Button) findViewById(R.id.level9)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout9)).setVisibility(8);
		}
		if (v < 9) {
			
			(
			(Button) findViewById(R.id.level10)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout10)).setVisibility(8);
		}
		if (v < 10) {
			
			(
			(Button) findViewById(R.id.level11)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout11)).setVisibility(8);
		}
		if (v < 11) {
			
			(
			(Button) findViewById(R.id.level12)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout12)).setVisibility(8);
		}
		if (v < 12) {
			
			(
			(Button) findViewById(R.id.level13)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout13)).setVisibility(8);
		}
		if (v < 13) {
			
			(
			(Button) findViewById(R.id.level14)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout14)).setVisibility(8);
		}
		if (v < 14) {
			
			(
			(Button) findViewById(R.id.level15)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout15)).setVisibility(8);
		}
		if (v < 15) {
			
			(
			(Button) findViewById(R.id.level16)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout16)).setVisibility(8);
		}
		if (v < 16) {
			
			(
			(Button) findViewById(R.id.level17)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout17)).setVisibility(8);
		}
		if (v < 17) {
			
			(
			(Button) findViewById(R.id.level18)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout18)).setVisibility(8);
		}
		if (v < 18) {
			
			(
			(Button) findViewById(R.id.level19)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout19)).setVisibility(8);
		}
		if (v < 19) {
			
			(
			(Button) findViewById(R.id.level20)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout20)).setVisibility(8);
		}
		if (v < 20) {
			
			(
			(Button) findViewById(R.id.level21)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout21)).setVisibility(8);
		}
		if (v < 21) {
			
			(
			(Button) findViewById(R.id.level22)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout22)).setVisibility(8);
		}
		if (v < 22) {
			
			(
			(Button) findViewById(R.id.level23)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout23)).setVisibility(8);
		}
		if (v < 23) {
			
			(
			(Button) findViewById(R.id.level24)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout24)).setVisibility(8);
		}
		if (v < 24) {
			
			(
			(Button) findViewById(R.id.level25)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout25)).setVisibility(8);
		}
		if (v < 25) {
			
			(
			(Button) findViewById(R.id.level26)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout26)).setVisibility(8);
		}
		if (v < 26) {
			
			(
			(Button) findViewById(R.id.level27)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout27)).setVisibility(8);
		}
		if (v < 27) {
			
			(
			(Button) findViewById(R.id.level28)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout28)).setVisibility(8);
		}
		if (v < 28) {
			
			(
			(Button) findViewById(R.id.level29)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout29)).setVisibility(8);
		}
		if (v < 29) {
			
			(
			(Button) findViewById(R.id.level30)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout30)).setVisibility(8);
		}
		
		if (v < 30) {
			
			(
			(Button) findViewById(R.id.level31)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout31)).setVisibility(8);
		}
		
		if (v < 31) {
			
			(
			(Button) findViewById(R.id.level32)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout32)).setVisibility(8);
		}
		
		if (v < 32) {
			
			(
			(Button) findViewById(R.id.level33)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout33)).setVisibility(8);
		}
		if (v < 33) {
			
			(
			(Button) findViewById(R.id.level34)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout34)).setVisibility(8);
		}
		if (v < 34) {
			
			(
			(Button) findViewById(R.id.level35)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout35)).setVisibility(8);
		}
		if (v < 35) {
			
			(
			(Button) findViewById(R.id.level36)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout36)).setVisibility(8);
		}
		if (v < 36) {
			
			(
			(Button) findViewById(R.id.level37)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout37)).setVisibility(8);
		}
		if (v < 37) {
			
			(
			(Button) findViewById(R.id.level38)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout38)).setVisibility(8);
		}
		if (v < 38) {
			
			(
			(Button) findViewById(R.id.level39)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout39)).setVisibility(8);
		}
		if (v < 39) {
			
			(
			(Button) findViewById(R.id.level40)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout40)).setVisibility(8);
		}
		
		if (v < 40) {
			
			(
			(Button) findViewById(R.id.level41)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout41)).setVisibility(8);
		}
		if (v < 41) {
			
			(
			(Button) findViewById(R.id.level42)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout42)).setVisibility(8);
		}
		if (v < 42) {
			
			(
			(Button) findViewById(R.id.level43)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout43)).setVisibility(8);
		}
		if (v < 43) {
			
			(
			(Button) findViewById(R.id.level44)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout44)).setVisibility(8);
		}
		
		if (v < 44) {
			
			(
			(Button) findViewById(R.id.level45)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout45)).setVisibility(8);
		}
		if (v < 45) {
			
			(
			(Button) findViewById(R.id.level46)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout46)).setVisibility(8);
		}
		if (v < 46) {
			
			(
			(Button) findViewById(R.id.level47)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout47)).setVisibility(8);
		}
		if (v < 47) {
			
			(
			(Button) findViewById(R.id.level48)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout48)).setVisibility(8);
		}
		
		if (v < 48) {
			
			(
			(Button) findViewById(R.id.level49)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout49)).setVisibility(8);
		}
		if (v < 49) {
			
			(
			(Button) findViewById(R.id.level50)).setVisibility(8);
			(
			(LinearLayout) findViewById(R.id.layout50)).setVisibility(8);
		}
		
		
		if (v == 6) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			
			
			}
		if (v == 7) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			
			
			}
		if (v == 8) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			}
		if (v == 9) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			}
		if (v == 10) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			}
		if (v == 11) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			}
		if (v == 12) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas131", false)) {
				((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			}
		if (v == 13) {
			keyCount = 0;
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);

			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas131", false)) {
				((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas141", false)) {
				((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
			
			}if (v == 14) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				
				}
			if (v == 15) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				}
			
			if (v == 16) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				}
			if (v == 17) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				
				}
			
			if (v == 18) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				
				
				}
			
			if (v == 19) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				if (preferences.getBoolean("moedas201", false)) {
					((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas202", false)) {
					((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas203", false)) {
					((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem201", false)) {
					((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
					keyCount++;
				}
				
				
				}
			
			if (v == 20) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				if (preferences.getBoolean("moedas201", false)) {
					((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas202", false)) {
					((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas203", false)) {
					((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem201", false)) {
					((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas211", false)) {
					((ImageView) findViewById(R.id.imageTesouro211)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				}
			
			
			if (v == 21) {
				keyCount = 0;
				
				((Button) findViewById(R.id.creditos)).setVisibility(8);

				if (preferences.getBoolean("moedas11", false)) {
					((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas21", false)) {
					((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
					keyCount++;
				} if (preferences.getBoolean("moedas31", false)) {
					((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas41", false)) {
					((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas51", false)) {
					((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas52", false)) {
					((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas53", false)) {
					((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas61", false)) {
					((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas62", false)) {
					((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas63", false)) {
					((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem61", false)) {
					((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
					keyCount++;
				}
				if (preferences.getBoolean("moedas71", false)) {
					((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas81", false)) {
					((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas82", false)) {
					((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas83", false)) {
					((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas91", false)) {
					((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas92", false)) {
					((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas93", false)) {
					((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas101", false)) {
					((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas111", false)) {
					((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas112", false)) {
					((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas113", false)) {
					((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas121", false)) {
					((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas131", false)) {
					((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas141", false)) {
					((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas151", false)) {
					((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas161", false)) {
					((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas162", false)) {
					((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas163", false)) {
					((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas171", false)) {
					((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas181", false)) {
					((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas182", false)) {
					((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas183", false)) {
					((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas191", false)) {
					((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas192", false)) {
					((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas193", false)) {
					((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem191", false)) {
					((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
					keyCount++;
				}
				if (preferences.getBoolean("moedas201", false)) {
					((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas202", false)) {
					((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas203", false)) {
					((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("personagem201", false)) {
					((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas211", false)) {
					((ImageView) findViewById(R.id.imageTesouro211)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				if (preferences.getBoolean("moedas221", false)) {
					((ImageView) findViewById(R.id.imageTesouro221)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas222", false)) {
					((ImageView) findViewById(R.id.imageTesouro222)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				if (preferences.getBoolean("moedas223", false)) {
					((ImageView) findViewById(R.id.imageTesouro223)).setImageResource(R.drawable.chave);
					keyCount++;
				}
				
				
				}
				
		if (v < 50) {
			
			((Button) findViewById(R.id.creditos)).setVisibility(8);
			
			((Button) findViewById(R.id.generatebtn2)).setVisibility(8);
			((Button) findViewById(R.id.generatebtn4)).setVisibility(8);
			}
		
		if (v >= 22) {
			keyCount = 0;
			
			if (preferences.getBoolean("moedas11", false)) {
				((ImageView) findViewById(R.id.imageTesouro1)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas21", false)) {
				((ImageView) findViewById(R.id.imageTesouro2)).setImageResource(R.drawable.chave);
				keyCount++;
			} if (preferences.getBoolean("moedas31", false)) {
				((ImageView) findViewById(R.id.imageTesouro3)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas41", false)) {
				((ImageView) findViewById(R.id.imageTesouro4)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas51", false)) {
				((ImageView) findViewById(R.id.imageTesouro51)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas52", false)) {
				((ImageView) findViewById(R.id.imageTesouro52)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas53", false)) {
				((ImageView) findViewById(R.id.imageTesouro53)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas61", false)) {
				((ImageView) findViewById(R.id.imageTesouro61)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas62", false)) {
				((ImageView) findViewById(R.id.imageTesouro62)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas63", false)) {
				((ImageView) findViewById(R.id.imageTesouro63)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem61", false)) {
				((ImageView) findViewById(R.id.imageTesouro64)).setImageResource(R.drawable.iconvovo);
				keyCount++;
			}
			if (preferences.getBoolean("moedas71", false)) {
				((ImageView) findViewById(R.id.imageTesouro71)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas81", false)) {
				((ImageView) findViewById(R.id.imageTesouro81)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas82", false)) {
				((ImageView) findViewById(R.id.imageTesouro82)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas83", false)) {
				((ImageView) findViewById(R.id.imageTesouro83)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas91", false)) {
				((ImageView) findViewById(R.id.imageTesouro91)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas92", false)) {
				((ImageView) findViewById(R.id.imageTesouro92)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas93", false)) {
				((ImageView) findViewById(R.id.imageTesouro93)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas101", false)) {
				((ImageView) findViewById(R.id.imageTesouro101)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas111", false)) {
				((ImageView) findViewById(R.id.imageTesouro111)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas112", false)) {
				((ImageView) findViewById(R.id.imageTesouro112)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas113", false)) {
				((ImageView) findViewById(R.id.imageTesouro113)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas121", false)) {
				((ImageView) findViewById(R.id.imageTesouro121)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas131", false)) {
				((ImageView) findViewById(R.id.imageTesouro131)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas141", false)) {
				((ImageView) findViewById(R.id.imageTesouro141)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas151", false)) {
				((ImageView) findViewById(R.id.imageTesouro151)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas161", false)) {
				((ImageView) findViewById(R.id.imageTesouro161)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas162", false)) {
				((ImageView) findViewById(R.id.imageTesouro162)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas163", false)) {
				((ImageView) findViewById(R.id.imageTesouro163)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas171", false)) {
				((ImageView) findViewById(R.id.imageTesouro171)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas181", false)) {
				((ImageView) findViewById(R.id.imageTesouro181)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas182", false)) {
				((ImageView) findViewById(R.id.imageTesouro182)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas183", false)) {
				((ImageView) findViewById(R.id.imageTesouro183)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas191", false)) {
				((ImageView) findViewById(R.id.imageTesouro191)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas192", false)) {
				((ImageView) findViewById(R.id.imageTesouro192)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas193", false)) {
				((ImageView) findViewById(R.id.imageTesouro193)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem191", false)) {
				((ImageView) findViewById(R.id.imageTesouro194)).setImageResource(R.drawable.iconprima);
				keyCount++;
			}
			if (preferences.getBoolean("moedas201", false)) {
				((ImageView) findViewById(R.id.imageTesouro201)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas202", false)) {
				((ImageView) findViewById(R.id.imageTesouro202)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas203", false)) {
				((ImageView) findViewById(R.id.imageTesouro203)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem201", false)) {
				((ImageView) findViewById(R.id.imageTesouro204)).setImageResource(R.drawable.icontitio);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas211", false)) {
				((ImageView) findViewById(R.id.imageTesouro211)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas221", false)) {
				((ImageView) findViewById(R.id.imageTesouro221)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas222", false)) {
				((ImageView) findViewById(R.id.imageTesouro222)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas223", false)) {
				((ImageView) findViewById(R.id.imageTesouro223)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas231", false)) {
				((ImageView) findViewById(R.id.imageTesouro231)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas232", false)) {
				((ImageView) findViewById(R.id.imageTesouro232)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas233", false)) {
				((ImageView) findViewById(R.id.imageTesouro233)).setImageResource(R.drawable.chaveporta);
				keyCount++;
			}
		}
		
		if(v >= 23) {
			//Evento coletado
			if (preferences.getBoolean("moedas241", false)) {
				((ImageView) findViewById(R.id.imageTesouro241)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas242", false)) {
				((ImageView) findViewById(R.id.imageTesouro242)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas243", false)) {
				((ImageView) findViewById(R.id.imageTesouro243)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		if(v >= 25) {
			//Evento coletado
			if (preferences.getBoolean("moedas251", false)) {
				((ImageView) findViewById(R.id.imageTesouro251)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas252", false)) {
				((ImageView) findViewById(R.id.imageTesouro252)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas253", false)) {
				((ImageView) findViewById(R.id.imageTesouro253)).setImageResource(R.drawable.poderazul);
				keyCount++;
			}
			
		}
		
		if(v >= 26) {
			//Evento coletado
			if (preferences.getBoolean("moedas261", false)) {
				((ImageView) findViewById(R.id.imageTesouro261)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas262", false)) {
				((ImageView) findViewById(R.id.imageTesouro262)).setImageResource(R.drawable.pedra);
				keyCount++;
			}
			if (preferences.getBoolean("moedas263", false)) {
				((ImageView) findViewById(R.id.imageTesouro263)).setImageResource(R.drawable.rubi);
				keyCount++;
			}
			if (preferences.getBoolean("personagem261", false)) {
				((ImageView) findViewById(R.id.imageTesouro264)).setImageResource(R.drawable.iconfilho);
				keyCount++;
			}
		}
		if(v >= 27) {
			//Evento coletado
			if (preferences.getBoolean("moedas271", false)) {
				((ImageView) findViewById(R.id.imageTesouro271)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		if(v >= 28) {
			if (preferences.getBoolean("moedas281", false)) {
				((ImageView) findViewById(R.id.imageTesouro281)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas282", false)) {
				((ImageView) findViewById(R.id.imageTesouro282)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas283", false)) {
				((ImageView) findViewById(R.id.imageTesouro283)).setImageResource(R.drawable.dima);
				keyCount++;
			}
			
		}
		
		if(v >= 29) {
			if (preferences.getBoolean("moedas291", false)) {
				((ImageView) findViewById(R.id.imageTesouro291)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas292", false)) {
				((ImageView) findViewById(R.id.imageTesouro292)).setImageResource(R.drawable.iconarvore);
				keyCount++;
			}
			if (preferences.getBoolean("moedas293", false)) {
				((ImageView) findViewById(R.id.imageTesouro293)).setImageResource(R.drawable.iconarvore2);
				keyCount++;
			}
			
		}
		
		if(v >= 30) {
			if (preferences.getBoolean("moedas301", false)) {
				((ImageView) findViewById(R.id.imageTesouro301)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas302", false)) {
				((ImageView) findViewById(R.id.imageTesouro302)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas303", false)) {
				((ImageView) findViewById(R.id.imageTesouro303)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		if(v >= 31) {
			if (preferences.getBoolean("moedas311", false)) {
				((ImageView) findViewById(R.id.imageTesouro311)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas312", false)) {
				((ImageView) findViewById(R.id.imageTesouro312)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas313", false)) {
				((ImageView) findViewById(R.id.imageTesouro313)).setImageResource(R.drawable.poderverde);
				keyCount++;
			}
			
		}
		
		if(v >= 32) {
			if (preferences.getBoolean("moedas321", false)) {
				((ImageView) findViewById(R.id.imageTesouro321)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas322", false)) {
				((ImageView) findViewById(R.id.imageTesouro322)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas323", false)) {
				((ImageView) findViewById(R.id.imageTesouro323)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
		}
		
		if(v >= 33) {
			//Evento coletado
			if (preferences.getBoolean("moedas331", false)) {
				((ImageView) findViewById(R.id.imageTesouro331)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			
		}
		
		if(v >= 34) {
			if (preferences.getBoolean("moedas341", false)) {
				((ImageView) findViewById(R.id.imageTesouro341)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas342", false)) {
				((ImageView) findViewById(R.id.imageTesouro342)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas343", false)) {
				((ImageView) findViewById(R.id.imageTesouro343)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("personagem341", false)) {
				((ImageView) findViewById(R.id.imageTesouro344)).setImageResource(R.drawable.iconirma);
				keyCount++;
			}
		}
		if(v >= 35) {
			if (preferences.getBoolean("moedas351", false)) {
				((ImageView) findViewById(R.id.imageTesouro351)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas352", false)) {
				((ImageView) findViewById(R.id.imageTesouro352)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas353", false)) {
				((ImageView) findViewById(R.id.imageTesouro353)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 36) {
			if (preferences.getBoolean("moedas361", false)) {
				((ImageView) findViewById(R.id.imageTesouro361)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas362", false)) {
				((ImageView) findViewById(R.id.imageTesouro362)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas363", false)) {
				((ImageView) findViewById(R.id.imageTesouro363)).setImageResource(R.drawable.ouro);
				keyCount++;
			}
		}
		if(v >= 37) {
			if (preferences.getBoolean("moedas371", false)) {
				((ImageView) findViewById(R.id.imageTesouro371)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas372", false)) {
				((ImageView) findViewById(R.id.imageTesouro372)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas373", false)) {
				((ImageView) findViewById(R.id.imageTesouro373)).setImageResource(R.drawable.machado);
				keyCount++;
			}
		}
		if(v >= 38) {
			if (preferences.getBoolean("moedas381", false)) {
				((ImageView) findViewById(R.id.imageTesouro381)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas382", false)) {
				((ImageView) findViewById(R.id.imageTesouro382)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas383", false)) {
				((ImageView) findViewById(R.id.imageTesouro383)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 39) {
			if (preferences.getBoolean("moedas391", false)) {
				((ImageView) findViewById(R.id.imageTesouro391)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 40) {
			if (preferences.getBoolean("moedas401", false)) {
				((ImageView) findViewById(R.id.imageTesouro401)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas402", false)) {
				((ImageView) findViewById(R.id.imageTesouro402)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas403", false)) {
				((ImageView) findViewById(R.id.imageTesouro403)).setImageResource(R.drawable.livrobzul);
				keyCount++;
			}
			
		}
		if(v >= 41) {
			if (preferences.getBoolean("moedas411", false)) {
				((ImageView) findViewById(R.id.imageTesouro411)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas412", false)) {
				((ImageView) findViewById(R.id.imageTesouro412)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			
			if (preferences.getBoolean("moedas413", false)) {
				((ImageView) findViewById(R.id.imageTesouro413)).setImageResource(R.drawable.livroberde);
				keyCount++;
			}
			
		}
		if(v >= 42) {
			if (preferences.getBoolean("moedas421", false)) {
				((ImageView) findViewById(R.id.imageTesouro421)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas422", false)) {
				((ImageView) findViewById(R.id.imageTesouro422)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas423", false)) {
				((ImageView) findViewById(R.id.imageTesouro423)).setImageResource(R.drawable.livrobermelho);
				keyCount++;
			}
		}
		if(v >= 43) {
			if (preferences.getBoolean("moedas431", false)) {
				((ImageView) findViewById(R.id.imageTesouro431)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas432", false)) {
				((ImageView) findViewById(R.id.imageTesouro432)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas433", false)) {
				((ImageView) findViewById(R.id.imageTesouro433)).setImageResource(R.drawable.livrobmarelo);
				keyCount++;
			}
		}
		if(v >= 44) {
			if (preferences.getBoolean("moedas441", false)) {
				((ImageView) findViewById(R.id.imageTesouro441)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas442", false)) {
				((ImageView) findViewById(R.id.imageTesouro442)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas443", false)) {
				((ImageView) findViewById(R.id.imageTesouro443)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 45) {
			if (preferences.getBoolean("moedas451", false)) {
				((ImageView) findViewById(R.id.imageTesouro451)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		if(v >= 46) {
			if (preferences.getBoolean("moedas461", false)) {
				((ImageView) findViewById(R.id.imageTesouro461)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		
		if(v >= 47) {
			if (preferences.getBoolean("moedas471", false)) {
				((ImageView) findViewById(R.id.imageTesouro471)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas472", false)) {
				((ImageView) findViewById(R.id.imageTesouro472)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas473", false)) {
				((ImageView) findViewById(R.id.imageTesouro473)).setImageResource(R.drawable.chave);
				keyCount++;
			}
		}
		
		if(v >= 48) {
			if (preferences.getBoolean("moedas481", false)) {
				((ImageView) findViewById(R.id.imageTesouro481)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas482", false)) {
				((ImageView) findViewById(R.id.imageTesouro482)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas483", false)) {
				((ImageView) findViewById(R.id.imageTesouro483)).setImageResource(R.drawable.picareta);
				keyCount++;
			}
		}
		
		if(v >= 49) {
			if (preferences.getBoolean("moedas491", false)) {
				((ImageView) findViewById(R.id.imageTesouro491)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas492", false)) {
				((ImageView) findViewById(R.id.imageTesouro492)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas493", false)) {
				((ImageView) findViewById(R.id.imageTesouro493)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("personagem491", false)) {
				((ImageView) findViewById(R.id.imageTesouro494)).setImageResource(R.drawable.iconcunhado);
				keyCount++;
			}
		}
		
		if(v >= 50) {
			if (preferences.getBoolean("moedas501", false)) {
				((ImageView) findViewById(R.id.imageTesouro501)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas502", false)) {
				((ImageView) findViewById(R.id.imageTesouro502)).setImageResource(R.drawable.chave);
				keyCount++;
			}
			if (preferences.getBoolean("moedas503", false)) {
				((ImageView) findViewById(R.id.imageTesouro503)).setImageResource(R.drawable.cruz);
				keyCount++;
			}
		}
		 TextView levelText = (TextView) findViewById(R.id.gameCompleto);
		 float valorFloat = ((float) (keyCount))*0.8196721f;
		levelText.setText(getResources().getString(R.string.game_complete) + " " + (String.valueOf((int) valorFloat) + getResources().getString(R.string.porcento)));
		
		//cada item coletado vale 0,8196721 porcento
		//0 chaves, 0 porcento
		//1 chave, 0,8196721 porcento
		//2 chaves, 1,6393442 porcento
		//3 chaves, 2,4590163 porcento
		//4 chaves, 3,2786884 porcento
		//5 chaves, 4,0983605 porcento
		//6 chaves, 4,9180326 porcento
		//7 chaves, 5,7377047 porcento
		//8 chaves, 6,5573768 porcento
		//9 chaves, 7,3770489 porcento
		//10 chaves, 8,196721 porcento
		//11 chaves, 9,0163931 porcento
		//12 chaves, 9,8360652 porcento
		//13 chaves, 10,6557373 porcento
		//14 chaves, 11,4754094 porcento
		//15 chaves, 12,2950815 porcento
		//16 chaves, 13,1147536 porcento
		//17 chaves, 13,9344257 porcento
		//18 chaves, 14,7540978 porcento
		//19 chaves, 15,5737699 porcento
		//20 chaves, 16,393442 porcento
		//21 chaves, 17,2131141 porcento
		//22 chaves, 18,0327862 porcento
		//23 chaves, 18,8524583 porcento
		//24 chaves, 19,6721304 porcento
		//25 chaves, 20,4918025 porcento
		//26 chaves, 21,3114746 porcento
		//27 chaves, 22,1311467 porcento
		//28 chaves, 22,9508188 porcento
		//29 chaves, 23,7704909 porcento
		//30 chaves, 24,590163 porcento
		//31 chaves, 25,4098351 porcento
		//32 chaves, 26,2295072 porcento
		//33 chaves, 27,0491793 porcento
		//34 chaves, 27,8688514 porcento
		//35 chaves, 28,6885235 porcento
		//36 chaves, 29,5081956 porcento
		//37 chaves, 30,3278677 porcento
		//38 chaves, 31,1475398 porcento
		//39 chaves, 31,9672119 porcento
		//40 chaves, 32,786884 porcento
		//41 chaves, 33,6065561 porcento
		//42 chaves, 34,4262282 porcento
		//43 chaves, 35,2459003 porcento
		//44 chaves, 36,0655724 porcento
		//45 chaves, 36,8852445 porcento
		//46 chaves, 37,7049166 porcento
		//47 chaves, 38,5245887 porcento
		//48 chaves, 39,3442608 porcento
		//49 chaves, 40,1639329 porcento
		//50 chaves, 40,983605 porcento
	  }
}
