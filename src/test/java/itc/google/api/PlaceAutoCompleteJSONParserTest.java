/*
 * Tests a parser that turns a response object with a "predictions" array into a list of string
 * maps, one per kept place. The helpers build the response from single-quoted fragments, parse it,
 * and check that each map holds exactly six keys. The tests cover which places are kept, a
 * response with no predictions, null or absent fields, and a place that fails to parse.
 */
package itc.google.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class PlaceAutoCompleteJSONParserTest {

	private static List<HashMap<String, String>> parse(String predictions) throws Exception {
		// Every single quote becomes a double quote, so text passed in must not contain an
		// apostrophe. For example, {'predictions':[]} becomes {"predictions":[]}.
		return new PlaceAutoCompleteJSONParser().parse(new JSONObject(("{'predictions':[" + predictions + "]}").replace('\'', '"')));
	}

	private static String place(String id, String types, String main, String secondary, String matched) {
		// The types and matched arguments are inserted unquoted, so callers pass JSON array text.
		return "{'place_id':'" + id + "','types':" + types + ",'structured_formatting':{'main_text':'" + main
				+ "','secondary_text':'" + secondary + "','main_text_matched_substrings':" + matched + "}}";
	}

	private static void assertPlace(HashMap<String, String> place, String id, String types, String main,
			String secondary, String length, String offset) {
		assertEquals(id, place.get("place_id"));
		assertEquals(types, place.get("types"));
		assertEquals(main, place.get("main_text"));
		assertEquals(secondary, place.get("secondary_text"));
		assertEquals(length, place.get("matchingTextLength"));
		assertEquals(offset, place.get("matching_offset"));
		// Six entries means the parser adds no keys beyond the six checked above.
		assertEquals(6, place.size());
	}

	@Test
	public void keepsPlacesByEachRuleAndDropsTheRest() throws Exception {
		List<HashMap<String, String>> places = parse(
				place("a", "['establishment','point_of_interest']", "Central Station", "Oslo", "[{'length':5,'offset':0}]") + ","
				+ place("b", "['street_address']", "Storgata 1", "Oslo", "[{'length':4,'offset':2}]") + ","
				+ place("c", "['route']", "12 Main St", "Springfield", "[{'length':2,'offset':0}]") + ","
				+ place("d", "['locality','political']", "Springfield", "USA", "[{'length':3,'offset':0}]"));

		// Only the locality place "d" is expected to be dropped.
		assertEquals(3, places.size());
		// The types value is expected as the array's JSON text, with double quotes.
		assertPlace(places.get(0), "a", "[\"establishment\",\"point_of_interest\"]", "Central Station", "Oslo", "5", "0");
		assertPlace(places.get(1), "b", "[\"street_address\"]", "Storgata 1", "Oslo", "4", "2");
		assertPlace(places.get(2), "c", "[\"route\"]", "12 Main St", "Springfield", "2", "0");
	}

	@Test
	public void missingPredictionsGiveAnEmptyList() throws Exception {
		List<HashMap<String, String>> places = new PlaceAutoCompleteJSONParser().parse(new JSONObject("{\"status\":\"ZERO_RESULTS\"}"));
		assertNotNull(places);
		assertTrue(places.isEmpty());
	}

	@Test
	public void nullOrAbsentFieldsKeepTheirDefaults() throws Exception {
		// The first place has no structured_formatting, and the second has one with nulls.
		List<HashMap<String, String>> places = parse(
				"{'place_id':null,'types':['establishment']},"
				+ "{'types':['establishment'],'structured_formatting':{'main_text':null,'main_text_matched_substrings':null}}");

		assertEquals(2, places.size());
		for (HashMap<String, String> p : places)
			assertPlace(p, "0", "[\"establishment\"]", "", "", "0", "0");
	}

	@Test
	public void placeThatFailsToParseIsDroppedAndTheOthersStay() throws Exception {
		List<HashMap<String, String>> places = parse(
				place("bad", "['establishment']", "Central Station", "Oslo", "[]") + ","
				+ place("good", "['establishment']", "Central Station", "Oslo", "[{'length':5,'offset':0}]"));

		assertEquals(1, places.size());
		assertEquals("good", places.get(0).get("place_id"));
	}
}
