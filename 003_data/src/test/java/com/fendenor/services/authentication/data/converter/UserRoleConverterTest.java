/*
 * Round-trips a list of UserRole through UserRoleConverter's three encodings: a jVarClient record,
 * a jVar and a JDynArray. Each time it reads the list back and compares the role/group pairs as
 * text. The second test expects InvalidNestLevelException when nest arguments 1 and 1 are passed.
 */
package com.fendenor.services.authentication.data.converter;

import com.fendenor.services.authentication.data.UserRole;
import com.fendenor.soa.exceptions.InvalidNestLevelException;
import com.fendenor.tafj.api.client.impl.JVarClientUtils;
import com.fendenor.tafj.api.client.impl.jVarClientFactory;
import com.fendenor.tafj.api.client.jVarClient;
import com.fendenor.tafj.common.jVar;
import com.jbase.jremote.JDynArray;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class UserRoleConverterTest {

	/**
	 * The second role has an empty group, so the tests show that an empty group survives the round
	 * trip and still gets its separator.
	 */
	private final List<UserRole> roles = Arrays.asList(new UserRole("TELLER", "BRANCH"), new UserRole("AUTHORISER", ""));

	private static String names(List<UserRole> roles) {
		StringBuilder names = new StringBuilder();
		for (UserRole role : roles) {
			names.append(role.getRoleName()).append('/').append(role.getGroupName()).append(' ');
		}
		// Each role adds "name/group " and trim drops the final space, so the two roles give
		// "TELLER/BRANCH AUTHORISER/".
		return names.toString().trim();
	}

	@Test
	public void aNestedListOfRolesComesBackThroughEachDynamicArray() {
		UserRoleConverter converter = new UserRoleConverter();
		jVarClient record = jVarClientFactory.get();
		JVarClientUtils.getInstance().setValue(record, 1, "INPUTTER");
		JVarClientUtils.getInstance().setValue(record, 2, converter.toJVarClient(roles));
		assertEquals("INPUTTER\u00FETELLER\u00FCBRANCH\u00FDAUTHORISER\u00FC", record.toString());
		List<UserRole> read = new ArrayList<UserRole>();
		converter.fromJVarClient(read, record, 2);
		assertEquals("TELLER/BRANCH AUTHORISER/", names(read));

		jVar list = converter.toJVar(roles);
		read = new ArrayList<UserRole>();
		converter.fromJVar(read, list);
		assertEquals("TELLER/BRANCH AUTHORISER/", names(read));

		JDynArray jd = new JDynArray();
		// The same last argument, 3, goes to both toJDyn and fromJDyn, so the read looks where the
		// write put the roles.
		converter.toJDyn(roles.toArray(new UserRole[0]), jd, 3);
		read = new ArrayList<UserRole>();
		converter.fromJDyn(read, jd, 3);
		assertEquals("TELLER/BRANCH AUTHORISER/", names(read));
	}

	@Test(expected = InvalidNestLevelException.class)
	public void aListBelowValueLevelIsRefused() {
		new UserRoleConverter().toJDyn(roles, new JDynArray(), 1, 1);
	}
}
