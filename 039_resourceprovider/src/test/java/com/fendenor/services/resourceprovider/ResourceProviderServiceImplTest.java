/*
 * Tests the resource provider service one operation at a time against routines registered in
 * TAFJRuntime under a shared prefix plus the operation name. Each routine reads its inputs from
 * the jVarClient arguments and writes outputs derived from them, so an assertion shows both that
 * the service passed the caller's objects in and that it mapped the results back into them. The
 * Call helper drives the many record actions through one generic routine described by a layout
 * string, and assertRefused checks the input rules that stop a call before any routine runs. The
 * last tests cover the retry on a killed session or a lock error, a missing routine, and the user
 * and tenant a routine runs for. After each test, the names recorded by on are cleared along with
 * the multitenant system property.
 */
package com.fendenor.services.resourceprovider;

import com.fendenor.services.resourceprovider.data.AAPropertyDetail;
import com.fendenor.services.resourceprovider.data.AAPropertyField;
import com.fendenor.services.resourceprovider.data.ChangedField;
import com.fendenor.services.resourceprovider.data.CompanyMnemonicsForView;
import com.fendenor.services.resourceprovider.data.CurrentVariable;
import com.fendenor.services.resourceprovider.data.Field;
import com.fendenor.services.resourceprovider.data.FieldDefinitions;
import com.fendenor.services.resourceprovider.data.FieldDefinitionsBulk;
import com.fendenor.services.resourceprovider.data.Identifier;
import com.fendenor.services.resourceprovider.data.QueryDetails;
import com.fendenor.services.resourceprovider.data.Row;
import com.fendenor.services.resourceprovider.data.T24InteractionContext;
import com.fendenor.services.resourceprovider.data.ViewContext;
import com.fendenor.soa.services.RuntimeProperties;
import com.fendenor.soa.services.T24UserContextCallBackImpl;
import com.fendenor.soa.services.data.ResponseDetails;
import com.fendenor.soa.services.data.ServiceTenantContext;
import com.fendenor.soa.services.data.T24UserDetails;
import com.fendenor.tafj.api.client.TAFJRuntime;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.exception.LockManagerException;
import com.fendenor.tafj.common.exception.SessionKilledException;
import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ResourceProviderServiceImplTest {

	/**
	 * Every routine is registered as this prefix plus the service operation name, such as
	 * T24ResourceProviderServiceImpl.doQuery.
	 */
	private static final String PREFIX = "T24ResourceProviderServiceImpl.";
	private static final Identifier APP = new Identifier("FUNDS.TRANSFER");

	private final ResourceProviderServiceImpl service = new ResourceProviderServiceImpl(new RuntimeProperties("tafj.home=/t24"));
	/**
	 * Holds the names passed to on so tearDown can clear them; a name registered twice appears
	 * twice and is simply cleared twice.
	 */
	private final List<String> registered = new ArrayList<String>();

	@After
	public void tearDown() {
		for (String name : registered) {
			TAFJRuntime.register(name, null);
		}
		// Only the tenant test sets this property, and clearing it after every test keeps the
		// other tests single-tenant.
		System.clearProperty("tafj.multitenant");
	}

	/**
	 * A later call with the same operation replaces the earlier routine, which the retry test
	 * relies on.
	 */
	private void on(String operation, TAFJRuntime.Routine routine) {
		TAFJRuntime.register(PREFIX + operation, routine);
		registered.add(PREFIX + operation);
	}

	private static jVarClient jv(Object arg) {
		return (jVarClient) arg;
	}

	/** Writes a successful response details record whose one response carries the operation as its info. */
	private static void succeed(Object responseDetails, String operation) {
		// Attribute 1 holds the return code. Attribute 3 holds the responses, with value 1 as the
		// response code and value 2 as the info that assertDone compares with the operation name.
		jv(responseDetails).set(1, 1, 1, "SUCCESS");
		jv(responseDetails).set(3, 1, 1, "EB-DONE");
		jv(responseDetails).set(3, 1, 2, operation);
	}

	/**
	 * The operation is also the assertion message, so a failure names the call that broke.
	 */
	private static void assertDone(ResponseDetails responseDetails, String operation) {
		assertEquals(operation, "SUCCESS", responseDetails.getReturnCode());
		assertEquals(operation, responseDetails.getResponses()[0].getResponseInfo());
	}

	/** A context in company GB0010001 with the current variable !CURRENT.BRANCH = 42. */
	private static T24InteractionContext context() {
		T24InteractionContext context = new T24InteractionContext();
		// The routines read this company id at attribute 3 of the context record and the branch
		// value at attribute 6, value 1, sub-value 2, so a context built here yields GB0010001 and
		// 42 in the doQuery etag.
		context.setCompanyId("GB0010001");
		CurrentVariable branch = new CurrentVariable();
		branch.setName("!CURRENT.BRANCH");
		branch.setValue("42");
		context.setCurrentVariables(new CurrentVariable[] { branch });
		return context;
	}

	/**
	 * Takes name and value pairs and fixes every other Field argument. An empty call gives an
	 * empty list, and an odd count fails with an index error because the last name has no value.
	 */
	private static List<Field> fields(String... nameValues) {
		List<Field> fields = new ArrayList<Field>();
		for (int i = 0; i < nameValues.length; i += 2) {
			fields.add(new Field(nameValues[i], 1, 1, nameValues[i + 1], "", 1, 1, ""));
		}
		return fields;
	}

	@Test
	public void queryAndPrintReturnWhatTheRoutinesComputed() {
		on("doQuery", (runtime, args) -> {
			// one row per selected column: its name in lower case, tagged with the query, the company and !CURRENT.BRANCH
			jVarClient query = jv(args[1]);
			// The query record keeps the selection as values of attribute 5, so with NAME and
			// SECTOR, v runs from 1 to 2. Row v gets its etag at value 1 and its values at value
			// 2.
			for (int v = 1; v <= query.getNumberOfValues(5); v++) {
				jv(args[2]).set(v, 1, 1, query.get(5, v));
				jv(args[3]).set(v, 1, 1, query.get(1) + "@" + jv(args[0]).get(3) + "#" + jv(args[0]).get(6, 1, 2));
				jv(args[3]).set(v, 2, 1, query.get(5, v).toLowerCase());
			}
			succeed(args[4], "doQuery");
		});
		on("getEnquiryReport", (runtime, args) -> jv(args[1]).set(1, 1, 1, "REPORT OF " + jv(args[0]).get(1)));
		on("getDePreview", (runtime, args) -> jv(args[1]).set(1, 1, 1, "PREVIEW OF " + jv(args[0]).get(1)));
		on("getDealSlips", (runtime, args) -> {
			for (int a = 1; a <= jv(args[0]).getNumberOfAttributes(); a++) {
				jv(args[1]).set(a, 1, 1, "SLIP " + jv(args[0]).get(a));
			}
		});
		on("getPrintServer", (runtime, args) -> jv(args[0]).set(11, 1, 1, jv(args[0]).get(1) + " ON " + jv(args[1]).get(1)));
		on("printEnquiryReport", (runtime, args) -> {
			jv(args[0]).set(1, 1, 1, jv(args[0]).get(1) + " PRINTED TO " + jv(args[1]).get(1));
			succeed(args[2], "printEnquiryReport");
		});
		on("getRelFileForApplication", (runtime, args) -> {
			jv(args[1]).set(1, 1, 1, jv(args[0]).get(1) + "$NAU");
			jv(args[1]).set(2, 1, 1, jv(args[0]).get(1) + "$HIS");
		});

		QueryDetails query = new QueryDetails();
		query.setName("CUSTOMER.LIST");
		query.setSelection(new String[] { "NAME", "SECTOR" });
		List<String> columns = new ArrayList<String>();
		// The stale row checks that the result replaces the list: appending would leave three
		// rows, not two.
		List<Row> rows = new ArrayList<Row>(Collections.singletonList(new Row("stale", new String[0])));
		ResponseDetails responseDetails = new ResponseDetails();
		service.doQuery(context(), query, columns, rows, responseDetails);
		assertDone(responseDetails, "doQuery");
		assertEquals(Arrays.asList("NAME", "SECTOR"), columns);
		assertEquals(2, rows.size());
		// Trace for row 2: the query name CUSTOMER.LIST, company GB0010001 and branch 42 make the
		// etag, and SECTOR in lower case is the one value.
		assertEquals("CUSTOMER.LIST@GB0010001#42", rows.get(1).getEtag());
		assertArrayEquals(new String[] { "sector" }, rows.get(1).getValues());

		Identifier report = new Identifier();
		// From here on, one response details object serves several calls, and most of these
		// routines write no response.
		service.getEnquiryReport(new Identifier("ENQ.CUS"), report, responseDetails = new ResponseDetails());
		assertEquals("REPORT OF ENQ.CUS", report.getValue());
		// The same Identifier is reused as output, so the asserted value comes from this call and
		// not from the report call.
		service.getDePreview(new Identifier("DE.100"), report, responseDetails);
		assertEquals("PREVIEW OF DE.100", report.getValue());

		List<Identifier> slips = new ArrayList<Identifier>();
		// The routine reads one deal slip id per attribute and writes one slip per attribute, so
		// the second slip answers FT.RECEIPT.
		service.getDealSlips(Arrays.asList("FT.ADVICE", "FT.RECEIPT"), slips, responseDetails);
		assertEquals("SLIP FT.RECEIPT", slips.get(1).getValue());

		// The routine writes the query name plus the printer into attribute 11 of the query
		// record, and the service sets that back as the query token.
		service.getPrintServer(query, "PRN1", responseDetails);
		assertEquals("CUSTOMER.LIST ON PRN1", query.getQueryToken());

		Identifier enquiry = new Identifier("ENQ.CUS");
		// The routine overwrites its input identifier, so the assert shows that the service copies
		// argument 0 back into enquiry.
		service.printEnquiryReport(enquiry, "/tmp/enq.xml", responseDetails);
		assertEquals("ENQ.CUS PRINTED TO /tmp/enq.xml", enquiry.getValue());

		List<String> relFiles = new ArrayList<String>();
		service.getRelFileForApplication(new Identifier("CUSTOMER"), relFiles, responseDetails);
		assertEquals(Arrays.asList("CUSTOMER$NAU", "CUSTOMER$HIS"), relFiles);
		// This passes only if getRelFileForApplication, whose routine writes no response, leaves
		// the details written by printEnquiryReport in place.
		assertDone(responseDetails, "printEnquiryReport");
	}

	@Test
	public void readARecordAndItsMetadata() {
		// The arguments are, in order: 0 context, 1 application, 2 id, 3 state, 4 fields, 5
		// definitions, 6 response details. A field keeps its name at value 1 and its value at
		// value 4. A definition whose value 12 is 1 reads back as isMandatory TRUE, and context
		// attribute 2 comes back as the etag.
		on("getResource", (runtime, args) -> {
			// the record FT1 holds one field, AMOUNT, whose definition is mandatory; its etag goes into the context
			jv(args[4]).set(1, 1, 1, "AMOUNT");
			// FUNDS.TRANSFER and FT1 give FUNDS.TRANSFER/FT1, the field value asserted below.
			jv(args[4]).set(1, 4, 1, jv(args[1]).get(1) + "/" + jv(args[2]).get(1));
			jv(args[5]).set(1, 1, 1, "AMOUNT");
			jv(args[5]).set(1, 12, 1, "1");
			jv(args[3]).set(1, 1, 1, "LIVE");
			jv(args[0]).set(2, 1, 1, "E-" + jv(args[2]).get(1));
			succeed(args[6], "getResource");
		});
		// Builds one definition per field name in argument 3, with the application plus RUNTIME as
		// value 2, which reads back as the field type.
		on("getRunTimeMetaData", (runtime, args) -> {
			for (int a = 1; a <= jv(args[3]).getNumberOfAttributes(); a++) {
				jv(args[4]).set(a, 1, 1, jv(args[3]).get(a, 1));
				jv(args[4]).set(a, 2, 1, jv(args[1]).get(1) + " RUNTIME");
			}
		});
		// The arguments are application, state, id and output, but the etag is written as
		// application, id, state, giving FUNDS.TRANSFER-FT1-LIVE.
		on("getEtag", (runtime, args) -> jv(args[3]).set(1, 1, 1, jv(args[0]).get(1) + "-" + jv(args[2]).get(1) + "-" + jv(args[1]).get(1)));
		// The new value sits at value 5 of a changed field, so FUNDS.TRANSFER and FT1 join to
		// FUNDS.TRANSFERFT1.
		on("getChanges", (runtime, args) -> {
			jv(args[3]).set(1, 1, 1, "AMOUNT");
			jv(args[3]).set(1, 5, 1, jv(args[1]).get(1) + jv(args[2]).get(1));
		});
		// Trace: the first two letters of FT, plus GB0010001 from position 5 on, give FT0001.
		on("getNextId", (runtime, args) -> jv(args[2]).set(1, 1, 1, jv(args[1]).get(1).substring(0, 2) + jv(args[0]).get(3).substring(5)));
		// FUNDS.TRANSFER starts with FUNDS, so the answer is Y.
		on("checkAutoIdSupport", (runtime, args) -> jv(args[2]).set(1, 1, 1, jv(args[1]).get(1).startsWith("FUNDS") ? "Y" : "N"));
		on("getVerifyAllowed", (runtime, args) -> jv(args[1]).set(1, 1, 1, "TELLER".equals(jv(args[0]).get(1)) ? "YES" : "NO"));
		on("getNewDeal", (runtime, args) -> {
			jv(args[2]).set(1, 1, 1, jv(args[1]).get(1) + ",NEW");
			// Upper-cases value 4 of the first field in place; USD coming back shows that the
			// service copies the fields record back into the list.
			jv(args[3]).set(1, 4, 1, jv(args[3]).get(1, 4).toUpperCase());
		});
		// In the single-field form, the name goes to attribute 1 and the enrichment to attribute
		// 5, whereas getEnrichments uses one attribute per field with these at values 1 and 5.
		on("getEnrichment", (runtime, args) -> {
			jv(args[3]).set(1, 1, 1, jv(args[1]).get(1));
			// Trace: CURRENCY, USD and DESC give CURRENCY USD DESC.
			jv(args[3]).set(5, 1, 1, jv(args[0]).get(1) + " " + jv(args[2]).get(1) + " DESC");
		});
		on("getEnrichments", (runtime, args) -> {
			for (int a = 1; a <= jv(args[2]).getNumberOfAttributes(); a++) {
				jv(args[3]).set(a, 1, 1, jv(args[2]).get(a, 1));
				// Value 4 of each input field is its value, so the second field, CHARGE.CCY with
				// EUR, gives CURRENCY>EUR.
				jv(args[3]).set(a, 5, 1, jv(args[0]).get(1) + ">" + jv(args[2]).get(a, 4));
			}
		});
		on("getCompanyMnemonicForDF", (runtime, args) -> {
			// Trace: GB0010001 from position 7 on is 01, giving BNK01, and the two values of
			// attribute 3, CUSTOMER1 and CUSTOMER2, become the linked books array.
			jv(args[1]).set(1, 1, 1, "BNK" + jv(args[0]).get(1).substring(7));
			jv(args[1]).set(3, 1, 1, jv(args[0]).get(3) + "1");
			jv(args[1]).set(3, 2, 1, jv(args[0]).get(3) + "2");
			succeed(args[2], "getCompanyMnemonicForDF");
		});

		T24InteractionContext context = context();
		Identifier state = new Identifier();
		// The list starts with one stale field; a single AMOUNT field after the call shows it was
		// replaced by the routine's field.
		List<Field> fields = fields("STALE", "");
		List<FieldDefinitions> definitions = new ArrayList<FieldDefinitions>();
		ResponseDetails responseDetails = new ResponseDetails();
		service.getResource(context, APP, new Identifier("FT1"), state, fields, definitions, responseDetails);
		assertDone(responseDetails, "getResource");
		assertEquals("E-FT1", context.getEtag());
		assertEquals("LIVE", state.getValue());
		assertEquals(1, fields.size());
		assertEquals("FUNDS.TRANSFER/FT1", fields.get(0).getValue());
		assertEquals("AMOUNT", definitions.get(0).getName());
		assertEquals(Boolean.TRUE, definitions.get(0).getIsMandatory());

		service.getRunTimeMetaData(context(), APP, new Identifier("FT1"), fields("DEBIT.ACCT", "1", "CREDIT.ACCT", "2"), definitions, responseDetails);
		// The list already held one definition from getResource, so two definitions now means it
		// was replaced by the two runtime ones.
		assertEquals(2, definitions.size());
		assertEquals("CREDIT.ACCT", definitions.get(1).getName());
		assertEquals("FUNDS.TRANSFER RUNTIME", definitions.get(1).getFieldType());

		Identifier etag = new Identifier();
		service.getEtag(APP, new Identifier("LIVE"), new Identifier("FT1"), etag, responseDetails);
		assertEquals("FUNDS.TRANSFER-FT1-LIVE", etag.getValue());

		// The preset change with new value 10 is replaced by the one the routine writes.
		List<ChangedField> changes = new ArrayList<ChangedField>(Collections.singletonList(new ChangedField("AMOUNT", 1, 1, "", "10")));
		service.getChanges(context(), "FUNDS.TRANSFER", new Identifier("FT1"), changes, responseDetails);
		assertEquals("FUNDS.TRANSFERFT1", changes.get(0).getNewValue());

		Identifier id = new Identifier();
		service.getNextId(context(), "FT", id, responseDetails);
		assertEquals("FT0001", id.getValue());
		service.checkAutoIdSupport(context(), "FUNDS.TRANSFER", id, responseDetails);
		assertEquals("Y", id.getValue());
		service.getVerifyAllowed(new Identifier("TELLER"), id, responseDetails);
		assertEquals("YES", id.getValue());

		fields = fields("CURRENCY", "usd");
		service.getNewDeal(context(), APP, id, fields, responseDetails);
		assertEquals("FUNDS.TRANSFER,NEW", id.getValue());
		assertEquals("USD", fields.get(0).getValue());

		Field enrichment = new Field();
		// The arguments here are two strings and the value; the routine echoes the second string
		// as the name.
		service.getEnrichment("CURRENCY", "CURRENCY", "USD", enrichment, responseDetails);
		assertEquals("CURRENCY", enrichment.getName());
		assertEquals("CURRENCY USD DESC", enrichment.getEnrichment());
		List<Field> enrichments = new ArrayList<Field>();
		service.getEnrichments("CURRENCY", new Identifier("FT1"), fields("CURRENCY", "USD", "CHARGE.CCY", "EUR"), enrichments, responseDetails);
		assertEquals("CHARGE.CCY", enrichments.get(1).getName());
		assertEquals("CURRENCY>EUR", enrichments.get(1).getEnrichment());

		ViewContext view = new ViewContext("GB0010001", "FIN", "CUSTOMER");
		CompanyMnemonicsForView mnemonics = new CompanyMnemonicsForView();
		service.getCompanyMnemonicForDF(view, mnemonics, responseDetails = new ResponseDetails());
		assertEquals("BNK01", mnemonics.getThisCompanyMnemonic());
		assertArrayEquals(new String[] { "CUSTOMER1", "CUSTOMER2" }, mnemonics.getLinkedBooksMnemonic());
		assertDone(responseDetails, "getCompanyMnemonicForDF");
	}

	/**
	 * The caller's objects of one call on record FT1. The routine registered for it finds its
	 * arguments by the layout letters: C context, A application, I id, F fields (f: read only),
	 * D definitions, P AA properties, Q AA property fields, B bulk definitions, X changed fields,
	 * S new state, R response details. It records the operation in the context's resource id,
	 * upper-cases the field values, defines each field (type: the application), lists the field
	 * names in the first AA property field and bulk definition (without fields: the id there and
	 * as the one definition), names the AA property application/id, reports RATE changed to
	 * application/id and sets the state to the id's next state.
	 */
	private class Call {
		final T24InteractionContext context = context();
		final List<Field> fields = fields("DEBIT.CURRENCY", "usd", "CREDIT.CURRENCY", "eur");
		final List<FieldDefinitions> definitions = new ArrayList<FieldDefinitions>();
		final List<AAPropertyDetail> properties = new ArrayList<AAPropertyDetail>();
		final List<AAPropertyField> propertyFields = new ArrayList<AAPropertyField>();
		final List<FieldDefinitionsBulk> bulkDefinitions = new ArrayList<FieldDefinitionsBulk>();
		final List<ChangedField> changes = new ArrayList<ChangedField>();
		final Identifier state = new Identifier();
		final ResponseDetails response = new ResponseDetails();
		private final String operation;
		private final String layout;

		Call(String operation, String layout) {
			this.operation = operation;
			this.layout = layout;
			on(operation, (runtime, args) -> {
				String application = jv(args[1]).get(1);
				String id = jv(args[2]).get(1);
				// Context attribute 18 comes back as the resource id and records the operation,
				// application and id, for example inputResource:FUNDS.TRANSFER/FT1.
				jv(args[0]).set(18, 1, 1, operation + ":" + application + "/" + id);
				// An F slot is copied back to the caller and an f slot is only passed in; without
				// either, the loop runs over an empty record.
				jVarClient fields = has('f') ? jv(args[layout.indexOf('f')]) : has('F') ? jv(args[layout.indexOf('F')]) : new jVarClient();
				for (int a = 1; a <= fields.getNumberOfAttributes(); a++) {
					// Field values sit at value 4, so usd and eur become USD and EUR in the
					// record.
					fields.set(a, 4, 1, fields.get(a, 4).toUpperCase());
					if (has('D')) {
						jv(args[layout.indexOf('D')]).set(a, 1, 1, fields.get(a, 1));
						jv(args[layout.indexOf('D')]).set(a, 2, 1, application);
					}
					if (has('Q')) {
						// Field names go to attribute 1, value 1, with one sub-value per field,
						// and read back as the array of names.
						jv(args[layout.indexOf('Q')]).set(1, 1, a, fields.get(a, 1));
					}
					if (has('B')) {
						jv(args[layout.indexOf('B')]).set(1, 1, a, fields.get(a, 1));
					}
				}
				// Only when there are no fields do D, Q and B get the id at position 1, which
				// check expects as FT1.
				for (char letter : fields.getNumberOfAttributes() == 0 ? "DQB".toCharArray() : new char[0]) {
					if (has(letter)) {
						jv(args[layout.indexOf(letter)]).set(1, 1, 1, id);
					}
				}
				if (has('P')) {
					jv(args[layout.indexOf('P')]).set(1, 2, 1, application + "/" + id);
				}
				if (has('X')) {
					jv(args[layout.indexOf('X')]).set(1, 1, 1, "RATE");
					jv(args[layout.indexOf('X')]).set(1, 5, 1, application + "/" + id);
				}
				if (has('S')) {
					jv(args[layout.indexOf('S')]).set(1, 1, 1, id + ";2");
				}
				succeed(args[layout.indexOf('R')], operation);
			});
		}

		private boolean has(char letter) {
			// Position 0 is C in every layout used here, so only letters from position 1 on count
			// as present.
			return layout.indexOf(letter) > 0;
		}

		/**
		 * Derives its expectations from the layout. For example, CAIDSR has D but no F, so it
		 * expects one definition named FT1 and a state of FT1;2, while CAIFDSR expects two
		 * definitions ending with CREDIT.CURRENCY.
		 */
		void check(String application) {
			assertDone(response, operation);
			assertEquals(operation + ":" + application + "/FT1", context.getResourceId());
			// The second field comes back upper-cased only when it was in an F slot; with f, or
			// with no fields, the caller's eur stays as it was.
			assertEquals(operation, has('F') ? "EUR" : "eur", fields.get(1).getValue());
			if (has('D')) {
				assertEquals(operation, has('F') ? 2 : 1, definitions.size());
				assertEquals(operation, has('F') ? "CREDIT.CURRENCY" : "FT1", definitions.get(definitions.size() - 1).getName());
			}
			if (has('P')) {
				assertEquals(operation, application + "/FT1", properties.get(0).getAaPropertyName());
			}
			String[] names = has('F') || has('f') ? new String[] { "DEBIT.CURRENCY", "CREDIT.CURRENCY" } : new String[] { "FT1" };
			if (has('Q')) {
				assertArrayEquals(operation, names, propertyFields.get(0).getField());
			}
			if (has('B')) {
				assertArrayEquals(operation, names, bulkDefinitions.get(0).getName());
			}
			if (has('X')) {
				assertEquals(operation, application + "/FT1", changes.get(0).getNewValue());
			}
			assertEquals(operation, has('S') ? "FT1;2" : "", state.getValue());
		}
	}

	@Test
	public void transactionActionsOnARecordWithAndWithoutMetadata() {
		Identifier ft1 = new Identifier("FT1");
		Call a;
		// Java evaluates arguments left to right, so the assignment in the first argument runs
		// before the later arguments are read, and a.fields, a.state and a.response belong to the
		// new Call. Each layout spells out the argument order of the service method it names.
		service.inputResource((a = new Call("inputResource", "CAIFSR")).context, APP, ft1, a.fields, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.inputResourceWithMetadata((a = new Call("inputResourceWithMetadata", "CAIFDSR")).context, APP, ft1, a.fields, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.authoriseResource((a = new Call("authoriseResource", "CAIFSR")).context, APP, ft1, a.fields, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.authoriseResourceWithMetadata((a = new Call("authoriseResourceWithMetadata", "CAIFDSR")).context, APP, ft1, a.fields, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.deleteResource((a = new Call("deleteResource", "CAISR")).context, APP, ft1, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.deleteResourceWithMetadata((a = new Call("deleteResourceWithMetadata", "CAIDSR")).context, APP, ft1, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.reverseResource((a = new Call("reverseResource", "CAIFSR")).context, APP, ft1, a.fields, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.reverseResourceWithMetadata((a = new Call("reverseResourceWithMetadata", "CAIFDSR")).context, APP, ft1, a.fields, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.restoreResource((a = new Call("restoreResource", "CAISR")).context, APP, ft1, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.restoreResourceWithMetadata((a = new Call("restoreResourceWithMetadata", "CAIDSR")).context, APP, ft1, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.auditorReviewResource((a = new Call("auditorReviewResource", "CAISR")).context, APP, ft1, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.auditorReviewResourceWithMetadata((a = new Call("auditorReviewResourceWithMetadata", "CAIDSR")).context, APP, ft1, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.verifyResource((a = new Call("verifyResource", "CAIFSR")).context, APP, ft1, a.fields, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.verifyResourceWithMetadata((a = new Call("verifyResourceWithMetadata", "CAIFDSR")).context, APP, ft1, a.fields, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.holdResource((a = new Call("holdResource", "CAIFSR")).context, APP, ft1, a.fields, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		service.holdResourceWithMetadata((a = new Call("holdResourceWithMetadata", "CAIFDSR")).context, APP, ft1, a.fields, a.definitions, a.state, a.response);
		a.check("FUNDS.TRANSFER");
		// The layouts for validate, preview, copy and paste have no S, so check expects the state
		// to stay empty.
		service.validateResource((a = new Call("validateResource", "CAIFR")).context, APP, ft1, a.fields, a.response);
		a.check("FUNDS.TRANSFER");
		service.validateResourceWithMetadata((a = new Call("validateResourceWithMetadata", "CAIFDR")).context, APP, ft1, a.fields, a.definitions, a.response);
		a.check("FUNDS.TRANSFER");
		service.previewResource((a = new Call("previewResource", "CAIFR")).context, APP, ft1, a.fields, a.response);
		a.check("FUNDS.TRANSFER");
		service.previewResourceWithMetadata((a = new Call("previewResourceWithMetadata", "CAIFDR")).context, APP, ft1, a.fields, a.definitions, a.response);
		a.check("FUNDS.TRANSFER");
		service.copyResource((a = new Call("copyResource", "CAIFR")).context, APP, ft1, a.fields, a.response);
		a.check("FUNDS.TRANSFER");
		service.pasteResource((a = new Call("pasteResource", "CAIFDR")).context, APP, ft1, a.fields, a.definitions, a.response);
		a.check("FUNDS.TRANSFER");
	}

	@Test
	public void aaArrangementOperationsReturnWhatTheRoutinesComputed() {
		Identifier ft1 = new Identifier("FT1");
		String product = "LENDING.LOAN";
		Call a;
		// The product name takes the place of the application, so check expects LENDING.LOAN in
		// the resource id and in the AA property name.
		service.getBulkNewDeal((a = new Call("getBulkNewDeal", "CAIFPQBR")).context, product, ft1, a.fields, a.properties, a.propertyFields, a.bulkDefinitions, a.response);
		a.check(product);
		// With f, the fields are passed in but not copied back, so their values stay lower-case
		// while Q and B still list both names.
		service.getBulkRunTimeMetaData((a = new Call("getBulkRunTimeMetaData", "CAIfPQBR")).context, product, ft1, a.fields, a.properties, a.propertyFields, a.bulkDefinitions, a.response);
		a.check(product);
		service.inputResourceAA((a = new Call("inputResourceAA", "CAIfPQSBR")).context, product, ft1, a.fields, a.properties, a.propertyFields, a.state, a.bulkDefinitions, a.response);
		a.check(product);
		service.validateResourceAA((a = new Call("validateResourceAA", "CAIfPQBR")).context, product, ft1, a.fields, a.properties, a.propertyFields, a.bulkDefinitions, a.response);
		a.check(product);
		// There are no fields here, so the AA property field and the bulk definition carry FT1.
		service.getResourceAA((a = new Call("getResourceAA", "CAIPQBR")).context, product, ft1, a.properties, a.propertyFields, a.bulkDefinitions, a.response);
		a.check(product);
		service.holdResourceAA((a = new Call("holdResourceAA", "CAIfPQSBR")).context, product, ft1, a.fields, a.properties, a.propertyFields, a.state, a.bulkDefinitions, a.response);
		a.check(product);
		service.reverseResourceAA((a = new Call("reverseResourceAA", "CAIfPQSBR")).context, product, ft1, a.fields, a.properties, a.propertyFields, a.state, a.bulkDefinitions, a.response);
		a.check(product);
		service.getChangesAA((a = new Call("getChangesAA", "CAIXR")).context, product, ft1, a.changes, a.response);
		a.check(product);
	}

	/** Runs each call on fresh response details and checks it is refused for the missing input without reaching T24. */
	private void assertRefused(String missing, List<Consumer<ResponseDetails>> calls, String... operations) {
		// One counter serves all routines registered here and must stay 0, so every refusal has to
		// happen in the service before any routine is called.
		AtomicInteger routineCalls = new AtomicInteger();
		for (String operation : operations) {
			on(operation, (runtime, args) -> routineCalls.incrementAndGet());
		}
		for (Consumer<ResponseDetails> call : calls) {
			ResponseDetails responseDetails = new ResponseDetails();
			call.accept(responseDetails);
			assertEquals("FAILURE", responseDetails.getReturnCode());
			assertEquals("EB-MANDATORY.FIELD.MISSING", responseDetails.getResponses()[0].getResponseCode());
			// The text quotes the name of the missing input, for example 'id' is a mandatory
			// field.
			assertEquals("'" + missing + "' is a mandatory field", responseDetails.getResponses()[0].getResponseText());
		}
		assertEquals(0, routineCalls.get());
	}

	@Test
	public void anActionWithoutInteractionContextOrIdIsRefusedBeforeT24() {
		Identifier ft1 = new Identifier("FT1");
		List<Field> f = fields();
		List<FieldDefinitions> d = new ArrayList<FieldDefinitions>();
		Identifier s = new Identifier();
		assertRefused("interactionContext", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.inputResource(null, APP, ft1, f, s, r),
				r -> service.inputResourceWithMetadata(null, APP, ft1, f, d, s, r),
				r -> service.authoriseResource(null, APP, ft1, f, s, r),
				r -> service.authoriseResourceWithMetadata(null, APP, ft1, f, d, s, r),
				r -> service.deleteResource(null, APP, ft1, s, r),
				r -> service.deleteResourceWithMetadata(null, APP, ft1, d, s, r),
				r -> service.reverseResource(null, APP, ft1, f, s, r),
				r -> service.reverseResourceWithMetadata(null, APP, ft1, f, d, s, r),
				r -> service.restoreResource(null, APP, ft1, s, r),
				r -> service.restoreResourceWithMetadata(null, APP, ft1, d, s, r),
				r -> service.auditorReviewResource(null, APP, ft1, s, r),
				r -> service.auditorReviewResourceWithMetadata(null, APP, ft1, d, s, r),
				r -> service.verifyResource(null, APP, ft1, f, s, r),
				r -> service.verifyResourceWithMetadata(null, APP, ft1, f, d, s, r),
				r -> service.holdResource(null, APP, ft1, f, s, r),
				r -> service.holdResourceWithMetadata(null, APP, ft1, f, d, s, r),
				r -> service.validateResource(null, APP, ft1, f, r),
				r -> service.validateResourceWithMetadata(null, APP, ft1, f, d, r),
				r -> service.previewResource(null, APP, ft1, f, r),
				r -> service.previewResourceWithMetadata(null, APP, ft1, f, d, r),
				r -> service.copyResource(null, APP, ft1, f, r),
				r -> service.pasteResource(null, APP, ft1, f, d, r)),
				"inputResource", "inputResourceWithMetadata", "authoriseResource", "authoriseResourceWithMetadata",
				"deleteResource", "deleteResourceWithMetadata", "reverseResource", "reverseResourceWithMetadata",
				"restoreResource", "restoreResourceWithMetadata", "auditorReviewResource", "auditorReviewResourceWithMetadata",
				"verifyResource", "verifyResourceWithMetadata", "holdResource", "holdResourceWithMetadata", "validateResource",
				"validateResourceWithMetadata", "previewResource", "previewResourceWithMetadata", "copyResource", "pasteResource");
		// No operations are named here, so this call registers no routine.
		assertRefused("id", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.deleteResource(context(), APP, null, s, r),
				r -> service.deleteResourceWithMetadata(context(), APP, null, d, s, r),
				r -> service.reverseResource(context(), APP, null, f, s, r),
				r -> service.reverseResourceWithMetadata(context(), APP, null, f, d, s, r),
				r -> service.verifyResource(context(), APP, null, f, s, r),
				r -> service.verifyResourceWithMetadata(context(), APP, null, f, d, s, r)));
	}

	@Test
	public void queriesAndReadsWithoutTheirKeyAreRefusedBeforeT24() {
		Identifier out = new Identifier();
		assertRefused("viewId", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.getEnquiryReport(null, out, r),
				r -> service.getDePreview(null, out, r)), "getEnquiryReport", "getDePreview");
		// An empty id list counts as missing, not only a null one.
		assertRefused("dealSlipIds", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.getDealSlips(new ArrayList<String>(), new ArrayList<Identifier>(), r)), "getDealSlips");
		// All three report a missing resourceName, although in getRunTimeMetaData the null is the
		// application argument.
		assertRefused("resourceName", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.printEnquiryReport(null, "/tmp/enq.xml", r),
				r -> service.getEtag(null, out, out, out, r),
				r -> service.getRunTimeMetaData(context(), null, out, fields(), new ArrayList<FieldDefinitions>(), r)),
				"printEnquiryReport", "getEtag", "getRunTimeMetaData");
		// An empty application name is refused in the same way as a null one.
		assertRefused("applicationName", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.checkAutoIdSupport(context(), "", out, r)), "checkAutoIdSupport");
		assertRefused("application", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.getNewDeal(context(), null, out, fields(), r)), "getNewDeal");
		assertRefused("inViewContext", Arrays.<Consumer<ResponseDetails>>asList(
				r -> service.getCompanyMnemonicForDF(null, new CompanyMnemonicsForView(), r)), "getCompanyMnemonicForDF");
	}

	@Test
	public void aKilledSessionIsRetriedOnceALockErrorTwiceFailsAndAMissingRoutineIsAnInvocationError() {
		AtomicInteger calls = new AtomicInteger();
		// The first call throws SessionKilledException and the second writes the state; the test
		// expects two calls, SUCCESS and no responses, so the retry's result is the one used.
		on("getResource", (runtime, args) -> {
			if (calls.incrementAndGet() == 1) {
				throw new SessionKilledException("killed");
			}
			jv(args[3]).set(1, 1, 1, "LIVE");
		});
		Identifier state = new Identifier();
		ResponseDetails responseDetails = new ResponseDetails();
		service.getResource(context(), APP, new Identifier("FT1"), state, fields(), new ArrayList<FieldDefinitions>(), responseDetails);
		assertEquals(2, calls.get());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		// The routine writes no response, so SUCCESS here comes from the service itself.
		assertEquals(0, responseDetails.getResponses().length);
		assertEquals("LIVE", state.getValue());

		on("getResource", (runtime, args) -> {
			calls.incrementAndGet();
			throw new LockManagerException("locked");
		});
		service.getResource(context(), APP, new Identifier("FT1"), state, fields(), new ArrayList<FieldDefinitions>(), responseDetails = new ResponseDetails());
		// Calls 3 and 4 show the lock error is met twice before the FAILURE with the lock manager
		// code.
		assertEquals(4, calls.get());
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("EB-LOCK.MANAGER.ERROR", responseDetails.getResponses()[0].getResponseCode());

		// With the name cleared, the service reports an invocation error whose text mentions
		// Missing Subroutine.
		TAFJRuntime.register(PREFIX + "getResource", null);
		service.getResource(context(), APP, new Identifier("FT1"), state, fields(), new ArrayList<FieldDefinitions>(), responseDetails = new ResponseDetails());
		assertEquals("EB-OPERATION.INVOCATION.ERROR", responseDetails.getResponses()[0].getResponseCode());
		assertTrue(responseDetails.getResponses()[0].getResponseText().contains("Missing Subroutine"));
	}

	@Test
	public void theRoutineRunsForTheUserOfTheContextAndMultiTenantCallsNeedATenant() {
		List<String> users = new ArrayList<String>();
		// Records the user and tenant the runtime reports for each call; outside multitenant mode,
		// the tenant is null.
		on("getVerifyAllowed", (runtime, args) -> users.add(runtime.getUser() + "@" + runtime.getTenantId()));
		T24UserDetails user = new T24UserDetails("INPUTTER", "654321", "");
		// The user context callback supplies the INPUTTER user to each call.
		service.setUserContextCallBack(new T24UserContextCallBackImpl(user));

		service.getVerifyAllowed(new Identifier("TELLER"), new Identifier(), new ResponseDetails());
		assertEquals("[INPUTTER@null]", users.toString());

		System.setProperty("tafj.multitenant", "true");
		ResponseDetails responseDetails = new ResponseDetails();
		// With multitenant mode on and no tenant on the user details, the call fails with
		// NULL_CONTEXT and the routine does not run, as users still holds one entry.
		service.getVerifyAllowed(new Identifier("TELLER"), new Identifier(), responseDetails);
		assertEquals("FAILURE", responseDetails.getReturnCode());
		assertEquals("NULL_CONTEXT", responseDetails.getResponses()[0].getResponseCode());
		assertEquals(1, users.size());

		// The tenant is set on the same user details object the callback was built with, and the
		// next call runs for tenant BNK.
		user.setServiceTenantContext(new ServiceTenantContext("BNK"));
		service.getVerifyAllowed(new Identifier("TELLER"), new Identifier(), responseDetails = new ResponseDetails());
		assertEquals("SUCCESS", responseDetails.getReturnCode());
		assertEquals("[INPUTTER@null, INPUTTER@BNK]", users.toString());
	}
}
