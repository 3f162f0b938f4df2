package itc.google.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceAutoCompleteJSONParser {

	//Receives a JSONObject and returns a list
	public List<HashMap<String,String>> parse(JSONObject jObject){				

		JSONArray jPlaces = null;
		try {			
			/** Getting the predictions array */
			jPlaces = jObject.getJSONArray("predictions");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		/** Invoking getPlaces with the array of json object
		 * where each json object represent a place
		 */
		return getPlaces(jPlaces);
	}


	private List<HashMap<String, String>> getPlaces(JSONArray jPlaces){
		List<HashMap<String, String>> placesList = new ArrayList<HashMap<String,String>>();
		// A missing predictions array yields an empty list, not null.
		if(jPlaces == null)
			return placesList;
		int placesCount = jPlaces.length();
		HashMap<String, String> place = null;

		/** Taking each place, parses and adds to list object */
		for(int i=0; i<placesCount;i++){
			try {
				/** Call getPlace with place JSON object to parse the place */
				place = getPlace((JSONObject)jPlaces.get(i));
				// A field missing from an empty map throws here, and that place is dropped.
				try{
					// A place is kept only if its types text contains establishment or
					// street_address, or its main text starts with digits, spaces and a capital,
					// as in "12 Main St".
					if( !place.get("types").contains("establishment") && !place.get("types").contains("street_address") && !place.get("main_text").matches("^[0-9]+[ ]+[A-Z].+$"))
						continue;
				}catch(Exception ex){
					// places with missing fields are skipped
					continue;
				}
				placesList.add(place);

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return placesList;
	}

	/** Parsing the place id, types and structured formatting of a place */
	private HashMap<String, String> getPlace(JSONObject jPlace){

		HashMap<String, String> place = new HashMap<String, String>();
		// These defaults remain for any field that is null or absent.
		String placeID="0";
		String types="";
		String main_text="";
		String secondary_text="";
		String matchingTextLength="0";
		String matching_offset="0";
		

		try {			
			
			if(!jPlace.isNull("place_id"))
				placeID = jPlace.getString("place_id");
			
			if(!jPlace.isNull("types"))
				types = jPlace.getString("types");
			
			if(!jPlace.isNull("structured_formatting")){
				if(!jPlace.getJSONObject("structured_formatting").isNull("main_text"))
					main_text = jPlace.getJSONObject("structured_formatting").getString("main_text");
				if(!jPlace.getJSONObject("structured_formatting").isNull("secondary_text"))
					secondary_text = jPlace.getJSONObject("structured_formatting").getString("secondary_text");	
				
				if(!jPlace.getJSONObject("structured_formatting").isNull("main_text_matched_substrings"))
					matchingTextLength = jPlace.getJSONObject("structured_formatting").getJSONArray("main_text_matched_substrings").getJSONObject(0).getString("length");
				if(!jPlace.getJSONObject("structured_formatting").isNull("main_text_matched_substrings"))
					matching_offset = jPlace.getJSONObject("structured_formatting").getJSONArray("main_text_matched_substrings").getJSONObject(0).getString("offset");
			}
			
			

			place.put("place_id",placeID);
			place.put("types",types);
			place.put("main_text", main_text);
			place.put("secondary_text",secondary_text);
			place.put("matchingTextLength",matchingTextLength);
			place.put("matching_offset",matching_offset);


		} catch (JSONException e) {			
			e.printStackTrace();
		}		
		
		// If parsing throws before the puts, the returned map is empty.
		return place;
	}
}
