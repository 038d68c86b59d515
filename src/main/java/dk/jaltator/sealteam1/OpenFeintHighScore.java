/*
 * Mutable holder pairing an id string with an integer score.
 */
package dk.jaltator.sealteam1;

public class OpenFeintHighScore
{
	public String id;
	public int score;
}
