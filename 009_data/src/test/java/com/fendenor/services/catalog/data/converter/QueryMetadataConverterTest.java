/*
 * Checks that one QueryMetadataConverter instance can round-trip two different queries in turn, so
 * that converting a second query leaves it with its own fields and none from the first.
 */
package com.fendenor.services.catalog.data.converter;

import com.fendenor.services.catalog.data.QueryFieldMetadata;
import com.fendenor.services.catalog.data.QueryMetadata;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class QueryMetadataConverterTest {

	/**
	 * Renders a query as its primary key, a colon and its field names separated by single spaces,
	 * such as "CUSTOMER: NAME SECTOR".
	 */
	private static String fieldNames(QueryMetadata query) {
		StringBuilder names = new StringBuilder();
		for (QueryFieldMetadata field : query.getFieldsMetadata()) {
			names.append(field.getFieldName()).append(' ');
		}
		// trim removes the space left after the last field name.
		return query.getPrimaryKey() + ": " + names.toString().trim();
	}

	@Test
	public void aReusedConverterFillsEachQueryWithItsOwnFieldsOnly() {
		QueryMetadataConverter converter = new QueryMetadataConverter();
		QueryMetadata customer = new QueryMetadata("CUSTOMER", new QueryFieldMetadata[] {
				new QueryFieldMetadata("NAME", "SHORT.NAME", Boolean.FALSE, "", ""), new QueryFieldMetadata("SECTOR", "SECTOR", Boolean.FALSE, "", "")});
		QueryMetadata account = new QueryMetadata("ACCOUNT", new QueryFieldMetadata[] {new QueryFieldMetadata("BALANCE", "WORKING.BALANCE", Boolean.FALSE, "", "")});
		QueryMetadata first = new QueryMetadata();
		QueryMetadata second = new QueryMetadata();

		converter.fromJDyn(first, converter.toJDyn(customer));
		converter.fromJDyn(second, converter.toJDyn(account));

		// second was filled right after first by the same converter, so second holding only
		// BALANCE shows that no field carried over between the two calls.
		assertEquals("CUSTOMER: NAME SECTOR", fieldNames(first));
		assertEquals("ACCOUNT: BALANCE", fieldNames(second));
	}
}
