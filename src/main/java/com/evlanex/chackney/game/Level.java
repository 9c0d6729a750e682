/*
 * Parses a Tiled .tmx map from the classpath and fills the shared object list with what it
 * describes. Tilesets load first, because each layer cell's gid is resolved through them. Then
 * every CSV data layer places one copy of a tile per non-zero cell and counts the stars. Finally,
 * map objects typed OilBarrel or FireBall become hazards. The complete flag is only stored here
 * and changes only through setComplete.
 */
package com.evlanex.chackney.game;

import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads a Tiled map (.tmx) from the classpath into the game list: a tile for every non-zero
 * gid of each CSV layer, and a hazard for every OilBarrel or FireBall object.
 */
public class Level
{
	private boolean complete = false;
	private int numStars = 0;

	public Level(String fileName, LinkedList<GameObject> gObj)
	{
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(
					this.getClass().getClassLoader().getResourceAsStream(fileName));
			Element map = doc.getDocumentElement();
			int width = Integer.parseInt(map.getAttribute("width"));
			int tileWidth = Integer.parseInt(map.getAttribute("tilewidth"));
			int tileHeight = Integer.parseInt(map.getAttribute("tileheight"));

			// One TileSet holds every tileset of the map, each keyed from its firstgid.
			TileSet tileSet = new TileSet();
			NodeList nList = doc.getElementsByTagName("tileset");
			for(int i=0; i < nList.getLength(); i++)
			{
				Element e = (Element)nList.item(i);
				tileSet.loadTileSet(e.getAttribute("source"), Integer.parseInt(e.getAttribute("firstgid")));
			}

			nList = doc.getElementsByTagName("data");
			for(int i=0; i < nList.getLength(); i++)
			{
				// Splitting on commas with any whitespace around them ignores the line breaks
				// between rows. Cells are numbered row by row across the whole layer.
				String gids[] = nList.item(i).getTextContent().trim().split("\\s*,\\s*");
				for(int cell=0; cell < gids.length; cell++)
				{
					int gid = Integer.parseInt(gids[cell]);
					if(gid == 0)
						continue;
					Tile t = tileSet.cloneTileByID(gid);
					// The cell index gives the column and row. On a map 32 wide with 32-pixel
					// tiles, cell 70 is column 6, row 2, at (192, 64).
					t.setX((cell % width) * tileWidth);
					t.setY((cell / width) * tileHeight);
					t.setRandomFrame();
					// Stars are counted across every layer, one per placed tile.
					if(t.getSpriteID() == SpriteID.Star)
						numStars++;
					gObj.add(t);
				}
			}

			nList = doc.getElementsByTagName("object");
			for(int i=0; i < nList.getLength(); i++)
			{
				Element e = (Element)nList.item(i);
				// Tiled can write object positions as decimals, so they are parsed as doubles and
				// truncated.
				int x = (int)Double.parseDouble(e.getAttribute("x"));
				int y = (int)Double.parseDouble(e.getAttribute("y"));
				// Objects with any other type are skipped.
				if(e.getAttribute("type").equals("OilBarrel"))
					gObj.add(new Bluefire(x, y));
				else if(e.getAttribute("type").equals("FireBall"))
					gObj.add(new FireBall(x, y, (int)Double.parseDouble(e.getAttribute("width"))));
			}
		} catch(Exception e) {
			// Any failure, such as a missing resource or an unparsable number, is only printed.
			// Objects added before the failure stay in the list, and the Level is still built.
			e.printStackTrace();
		}
	}
	public int getNumStars() {
		return numStars;
	}
	public boolean isComplete() {
		return complete;
	}
	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
